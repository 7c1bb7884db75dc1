package unnamed

/**
 * Each new divider gets a fresh id unless one is passed, so two defaults are never equal.
 */
class Divider(
    override val id: String = AdvertText.newId()
) : AdvertText() {

    /**
     * Two dividers are equal only when their ids match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Divider) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Divider(id=$id)"
    }

}
