/*
 * Returns true when the Bundle lacks the given key string; both mode branches do the same test, so
 * mode does not change the result.
 */
package unnamed

import android.os.Bundle

class MissingKeyPredicate : BaseLambda, Function1<Any?, Any?> {
    val state: Bundle
    val mode: Int

    constructor(mode: Int, state: Bundle) : super(1) {
        this.mode = mode
        this.state = state
    }

    override fun invoke(value: Any?): Any? =
        when (mode) {
            0 -> {
                // A value that is not a String throws ClassCastException.
                val argName = (value as String)
                !state.containsKey(argName)
            }

            else -> {
                val key = (value as String)
                !state.containsKey(key)
            }
        }
}
