/*
 * Marker type over kotlin.Function that declares no method of its own.
 */
package app.function.types;

import kotlin.Function;

public interface Mapper
extends Function {
}
