/*
 * Adapts a Kotlin function to java.util.function.Predicate; every classId branch does the same
 * thing, casting the function's result to Boolean, which throws if the function returns null or
 * any non-Boolean.
 */
package unnamed

import java.util.function.Predicate

class PredicateAdapter(
    val classId: Int,
    val function: Function1<Any?, Any?>
) : Predicate<Any?> {

    override fun test(obj: Any?): Boolean {
        when (classId) {
            0 -> return function.invoke(obj) as Boolean
            1 -> return function.invoke(obj) as Boolean
            2 -> return function.invoke(obj) as Boolean
            3 -> return function.invoke(obj) as Boolean
            else -> return function.invoke(obj) as Boolean
        }
    }
}
