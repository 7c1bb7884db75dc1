/*
 * Holds chip labels with a fixed start of 104.0f and an end of Padding.END. Equality and hashCode
 * vary only with labels, and the constant start and end are still mixed into the hash and printed.
 */
package unnamed

class ListOfChips(val labels: List<String>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ListOfChips) {
            return false
        }
        if (labels != other.labels) {
            return false
        }
        if (104.0f.compareTo(104.0f) != 0) {
            return false
        }
        return Padding.END.compareTo(Padding.END) == 0
    }

    override fun hashCode(): Int {
        return (labels.hashCode() * 31 + 104.0f.hashCode()) * 31 + Padding.END.hashCode()
    }

    override fun toString(): String {
        return "ListOfChips(labels=$labels, start=104.0, end=${Padding.END})"
    }
}
