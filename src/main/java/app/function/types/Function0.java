package app.function.types;

import runtime.Function;

/**
 * Zero-argument callable; invoke returns Object, so callers must cast the result.
 */
public interface Function0
extends Function {
    public Object invoke();
}
