/*
 * Pair of a nullable float and a holder that compare by value.
 */
package unnamed

class NullableFloatPair(val first: Float?, var second: SecondHolder) {
    /**
     * The two objects are equal only when both fields are equal; a non-pair object always gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NullableFloatPair) {
            val that = other
            if (that.first == first && that.second == second)
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        val value = first
        // A null first counts as 0, so the hash is then second.hashCode(). Because second can be
        // reassigned, the hash changes when it is, so the object should not be moved into a new
        // holder while it is a key in a hash set.
        val partial = (value?.hashCode() ?: 0) * 31
        return partial + second.hashCode()
    }
}
