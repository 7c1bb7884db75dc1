/*
 * Wraps a PaymentMode so that equality, hashing and the text form all depend only on that mode;
 * two options built from the same mode compare equal.
 */
package unnamed

class SelectOption(id: PaymentMode) {
    val optionId: PaymentMode = id

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectOption) {
            return false
        }
        if (optionId != other.optionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return optionId.hashCode()
    }

    override fun toString(): String {
        return "Option(id=$optionId)"
    }
}
