package app.function.types;

import runtime.Function;

/**
 * Declares no members; it only marks a runtime Function by type.
 */
public interface Validator
extends Function {
}
