/*
 * A loaded startup state that carries a list of items. Equality and hashing delegate to the list,
 * so two states with equal contents compare equal.
 */
package unnamed

class ItemsLoaded(val items: List<*>) :
    StartupState4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemsLoaded) return false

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
