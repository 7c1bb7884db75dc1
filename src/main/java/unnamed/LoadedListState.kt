/*
 * A promoted-ads state holding a loaded list; equality and hash come from the list contents alone,
 * and toString prints it as Loaded.
 */
package unnamed

class LoadedListState(
    val items: List<*>,
) : PromotedAdsState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadedListState) {
            return false
        }
        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "Loaded(items=$items)"
    }
}
