/*
 * Value wrapper for a room type enum, printed as RoomType(type=...).
 */
package unnamed

data class RoomType2(val type: RoomTypeEnum,) : RoomTypeBase {

    override fun toString(): String = "RoomType(type=$type)"
}
