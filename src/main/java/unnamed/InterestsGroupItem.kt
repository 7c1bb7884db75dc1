/*
 * Groups interest chips into one chip group item whose id is the first chip's interest id;
 * equality, hash and toString all follow the chip list.
 */
package unnamed

/**
 * An empty list makes first() throw NoSuchElementException during construction.
 */
class InterestsGroupItem(val items: List<InterestChip>) : ChipGroupItem(items.first().interest.id) {

    init {
        items.size
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is InterestsGroupItem -> false
            items != other.items -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "InterestsGroupItem(items=$items)"
    }
}
