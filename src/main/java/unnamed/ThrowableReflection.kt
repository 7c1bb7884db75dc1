/*
 * Finds Throwable.addSuppressed(Throwable) by reflection once, when the object is first used, and
 * keeps it in addSuppressed, or null if no public method has that name and signature. A second
 * scan for getSuppressed stops at the first match but stores nothing.
 */
package unnamed

import java.lang.reflect.Method

private object ThrowableReflection {
    @JvmField
    val addSuppressed: Method?

    init {
        val methods = Throwable::class.java.methods
        var found: Method? = null
        var i = 0
        val count = methods.size

        while (true) {
            if (i >= count) {
                break
            } else {
                val m = methods[i]
                if (m.name == "addSuppressed") {
                    val params = m.parameterTypes
                    // Requires exactly one parameter of type Throwable; a method of that name with
                    // any other parameter list is skipped.
                    if ((if (params.size == 1) params[0] else null) == Throwable::class.java) {
                        found = m
                        break
                    }
                }

                ++i
            }
        }

        addSuppressed = found
        i = 0

        // Looks up getSuppressed; the result is not kept.
        while (true) {
            if (i >= count) {
                break
            } else {
                val m = methods[i]
                if (m.name == "getSuppressed") {
                    break
                }

                ++i
            }
        }
    }
}
