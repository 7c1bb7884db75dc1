/*
 * Loaded list state that holds the items and compares by their contents.
 */
package unnamed

class Loaded3(val items: List<*>) : ListState2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loaded3) return false
        // Two states are equal when their lists hold equal elements in the same order.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        // Prints the label "Loaded" rather than the class name.
        return "Loaded(items=$items)"
    }
}
