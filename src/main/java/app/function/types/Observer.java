package app.function.types;

import runtime.Function;

/**
 * Empty subtype of runtime Function; no callback method is declared here.
 */
public interface Observer
extends Function {
}
