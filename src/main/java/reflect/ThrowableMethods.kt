/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection when the companion is
 * first initialized. The result is exposed as a static field.
 */
package reflect

import java.lang.reflect.Method

abstract class ThrowableMethods {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            var addSuppressed: Method? = null

            val throwableMethods = Throwable::class.java.methods

            for (i in throwableMethods.indices) {
                val candidate = throwableMethods[i]
                if (candidate.name == "addSuppressed") {
                    val params = candidate.parameterTypes
                    // Only the overload that takes a single Throwable is accepted, and the loop
                    // stops at the first match.
                    if (params.size == 1 && params[0] == Throwable::class.java) {
                        addSuppressed = candidate
                        break
                    }
                }
            }

            // The getSuppressed lookup runs, but its result is not kept.
            for (i in throwableMethods) {
                if (i.name == "getSuppressed") {
                    break
                }
            }

            // The field stays null if no such method is found.
            addSuppressedMethod = addSuppressed
        }
    }
}
