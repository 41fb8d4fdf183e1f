/*
 * Function type taking three untyped arguments and returning an Object result.
 */
package app.function.types;

import kotlin.Function;

public interface Function3
extends Function {
    public Object invoke(Object arg1, Object arg2, Object arg3);
}
