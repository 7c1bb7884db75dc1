/*
 * Holds up to six optional callbacks, each taking a KeyboardActionCallback. Equality and hashing
 * compare all six fields, so two instances holding the same function objects are equal; EMPTY is a
 * shared instance with every callback null.
 */
package unnamed

class TransitionCallbacks(
    val onEnter: ((KeyboardActionCallback) -> Unit)? = null,
    val onExit: ((KeyboardActionCallback) -> Unit)? = null,
    val onStart: ((KeyboardActionCallback) -> Unit)? = null,
    val onStop: ((KeyboardActionCallback) -> Unit)? = null,
    val onChange: ((KeyboardActionCallback) -> Unit)? = null,
    val onFinish: ((KeyboardActionCallback) -> Unit)? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionCallbacks) return false
        return onEnter == other.onEnter && onExit == other.onExit && onStart == other.onStart && onStop == other.onStop && onChange == other.onChange && onFinish == other.onFinish
    }

    /**
     * Folds the six hashes left to right as h = h * 31 + next, with null contributing 0, so EMPTY
     * hashes to 0.
     */
    override fun hashCode(): Int = ((((((onEnter?.hashCode() ?: 0) * 31) + (onExit?.hashCode() ?: 0)) * 31 + (onStart?.hashCode() ?: 0)) * 31 + (onStop?.hashCode() ?: 0)) * 31 + (onChange?.hashCode() ?: 0)) * 31 + (onFinish?.hashCode() ?: 0)

    companion object {
        @JvmField
        val EMPTY = TransitionCallbacks()
    }
}
