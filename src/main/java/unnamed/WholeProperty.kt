/*
 * A RoomDraftType whose isWhole is always true; it passes itself to ItemId2 for validation and
 * draft conversion.
 */
package unnamed

data class WholeProperty (
    override val context: ValueWrapper2?
) : RoomDraftType {

    override fun isWhole(): Boolean {
        return true
    }

    override fun isValid(): Boolean {
        return ItemId2.isValid(this)
    }

    override fun toDraftType(): RoomDraftType {
        return ItemId2.toDraftType(this)
    }
}
