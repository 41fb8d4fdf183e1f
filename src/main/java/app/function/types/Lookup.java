package app.function.types;

import runtime.Function;

/**
 * Empty subtype of runtime Function with no invoke signature declared here.
 */
public interface Lookup
extends Function {
}
