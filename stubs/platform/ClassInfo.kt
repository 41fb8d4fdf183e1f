// Stand-in for kotlinx-serialization's internal platform check: whether a class is an interface.
package platform

import kotlin.reflect.KClass

object ClassInfo {
    fun isInterface(c: KClass<*>) = c.java.isInterface
}
