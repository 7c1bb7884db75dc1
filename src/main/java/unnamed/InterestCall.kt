/*
 * Event carrying one interest id. Equality and hashing use only that id, so two calls with the
 * same id compare equal.
 */
package unnamed

class InterestCall(internal val interestId: String) : AreaEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterestCall) return false

        if (interestId != other.interestId) return false

        return true
    }

    override fun hashCode(): Int {
        return interestId.hashCode()
    }

    override fun toString(): String {
        // The printed label is Call, not the class name.
        return "Call(interestId=$interestId)"
    }
}
