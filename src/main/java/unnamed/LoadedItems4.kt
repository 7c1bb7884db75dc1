/*
 * A PasswordState carrying a list of items; equality and hash code follow the list, and toString
 * labels it Loaded.
 */
package unnamed

class LoadedItems4(val items: List<*>) : PasswordState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedItems4) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "Loaded(items=$items)"
    }
}
