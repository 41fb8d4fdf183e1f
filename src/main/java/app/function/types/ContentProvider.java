package app.function.types;

import runtime.Function;

/**
 * Marker only: it adds no methods to the runtime Function contract.
 */
public interface ContentProvider
extends Function {
}
