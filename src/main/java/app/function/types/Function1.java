/*
 * Function type taking one untyped argument and returning an Object result.
 */
package app.function.types;

import kotlin.Function;

public interface Function1
extends Function {
    public Object invoke(Object arg1);
}
