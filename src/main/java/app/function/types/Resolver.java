package app.function.types;

import runtime.Function;

/**
 * Empty subtype of runtime Function; it declares no lookup or invoke method.
 */
public interface Resolver
extends Function {
}
