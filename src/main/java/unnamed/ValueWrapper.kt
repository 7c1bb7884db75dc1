/*
 * Wraps a string so equality, hashing and toString all use only that string's value.
 */
package unnamed

class ValueWrapper(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueWrapper) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
        
    }
}
