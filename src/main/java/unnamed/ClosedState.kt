/*
 * Closed result state whose equality and hash depend only on cause, so null causes compare equal.
 */
package unnamed

class ClosedState(
    val cause: Throwable?,
) : ResultState() {
    override fun equals(other: Any?): Boolean {
        return other is ClosedState && cause == other.cause
    }

    override fun hashCode(): Int {
        return cause?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Closed($cause)"
    }
}
