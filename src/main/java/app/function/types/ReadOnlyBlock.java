package app.function.types;

import runtime.Function;

/**
 * Declares no methods of its own; it only marks a runtime Function type.
 */
public interface ReadOnlyBlock
extends Function {
}
