/*
 * A Serializable holder for one optional label, with equality, hash and toString based only on
 * that label.
 */
package unnamed

import java.io.Serializable

class SingleLabelArgs(val label: Label2?) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleLabelArgs) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        // A null label hashes to 0, so two holders with null labels are equal and share the same
        // hash.
        return label?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SingleLabelArgs(label=$label)"
    }
}
