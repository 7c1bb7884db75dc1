/*
 * Room record whose toString prints a whole-property room label instead of its own class name.
 */
package unnamed

data class RoomData(@JvmField val roomId: Int, @JvmField val type: String, @JvmField val rent: String) {
    override fun toString(): String =
        "WholePropertyRoomItem(id=$roomId, type=$type, rent=$rent)"
}
