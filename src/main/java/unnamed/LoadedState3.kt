/*
 * List state holding loaded items, with value equality and hashing on the item list.
 */
package unnamed

class LoadedState3(items: ArrayList<Any?>) : ListState2() {
    /**
     * The given ArrayList is stored without a copy, so later changes to it show through items and
     * change equals and hashCode.
     */
    val items: List<Any?> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadedState3) {
            return false
        }
        val loaded = other
        if (this.items != loaded.items) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.items.hashCode()
    }

    override fun toString(): String {
        return StringUtils2.appendList(")", StringBuilder("Loaded(items="), this.items)
    }
}
