/*
 * A value wrapper around an optional term: two options are equal when their terms are equal,
 * including both being null.
 */
package unnamed

class MaxTermOption(val term: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxTermOption) return false

        if (term != other.term) return false

        return true
    }

    override fun hashCode(): Int {
        // A null term hashes to 0, so an option without a term always has the hash 0.
        return term?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MaxTermOption(term=$term)"
    }


}
