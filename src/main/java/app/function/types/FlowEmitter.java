package app.function.types;

import runtime.Function;

/**
 * Declares nothing beyond runtime Function, so it carries no invoke arity.
 */
public interface FlowEmitter
extends Function {
}
