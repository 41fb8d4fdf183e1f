/*
 * Function type taking five untyped arguments and returning an Object result.
 */
package app.function.types;

import kotlin.Function;

public interface Function5
extends Function {
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
