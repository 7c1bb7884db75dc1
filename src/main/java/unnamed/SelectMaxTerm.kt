/*
 * Serializable wrapper for an optional term. Equality and hash use only term, so two instances
 * with null terms are equal.
 */
package unnamed

import java.io.Serializable

class SelectMaxTerm(val term: Int?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectMaxTerm) return false

        if (term != other.term) return false

        return true
    }

    override fun hashCode(): Int {
        return term.hashCode()
    }

    override fun toString(): String {
        return "SelectMaxTerm(term=$term)"
    }
}
