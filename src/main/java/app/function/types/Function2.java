/*
 * Function type taking two untyped arguments and returning an Object result.
 */
package app.function.types;

import kotlin.Function;

public interface Function2
extends Function {
    public Object invoke(Object arg1, Object arg2);
}
