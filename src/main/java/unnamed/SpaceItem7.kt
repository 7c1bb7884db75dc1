package unnamed

/**
 * A list item that represents vertical spacing.
 */
class SpaceItem7 : GhostItem {
    /**
     * The spacing height.
     */
    val height: Int

    /**
     * The identifier of the item.
     */
    private val id: Any

    /**
     * @param height The spacing height.
     */
    constructor(height: Int) {
        // Without an explicit id a fresh one is generated, so two items built this way with the
        // same height are unequal.
        this.height = height

        id = DateFormatter.generateId()
    }

    constructor(height: Int, id: Any) {
        this.height = height
        this.id = id
    }

    override fun getId(): Any = id

    /**
     * Equality needs both height and id to match; hashCode uses the same two fields to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is SpaceItem7).not()) return false

        other as SpaceItem7

        if (height != other.height) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = height
        // Standard 31-multiplier combination; with height 8 and an id hash of 2 the result is 31 *
        // 8 + 2 = 250.
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "SpaceItem(height=$height, id=$id)"
}
