package app.function.types;

import runtime.Function;

/**
 * Adds no methods; any mapping signature comes from the implementing class.
 */
public interface Mapper
extends Function {
}
