/*
 * Acts as a predicate over destinations that returns true when the owner's l map has no entry for
 * the destination's Z, and both type branches run the same test.
 */
package unnamed

import kotlin.jvm.functions.Function1

class DestinationFilter(private val owner: Ya1, private val type: Int) : Function1<Any?, Any?> {

    override fun invoke(destination: Any?): Any? {
        return when (this.type) {
            0 -> {
                // The argument must be a Ta1, because the cast throws ClassCastException for any
                // other value, including null.
                val dest = (destination as Ta1)
                !this.owner.l.containsKey(dest.Z)
            }
            else -> {
                val dest = (destination as Ta1)
                !this.owner.l.containsKey(dest.Z)
            }
        }
    }
}
