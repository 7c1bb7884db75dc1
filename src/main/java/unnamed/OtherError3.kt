/*
 * Wraps a Throwable as an ErrorBase value. Equality, hash and text form all come from that
 * throwable, so two instances match exactly when their throwables are equal.
 */
package unnamed

class OtherError3(val throwable: Throwable) : ErrorBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtherError3) {
            return false
        }
        val dr = other
        if (throwable != dr.throwable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "OtherError(throwable=$throwable)"
    }
}
