/*
 * Function type taking no arguments and returning an untyped Object result.
 */
package app.function.types;

import kotlin.Function;

public interface Function0
extends Function {
    public Object invoke();
}
