/*
 * Outcome carrying an exception; its hash and text depend only on that exception.
 */
package unnamed

data class OtherError(val throwable: Exception) : Outcome() {
    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "OtherError(throwable=$throwable)"
    }
}
