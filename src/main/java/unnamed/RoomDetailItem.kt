package unnamed

/** A blank row of the room prices list. */
data class RoomDetailItem(val heightSpec: SpaceItem7) : AbstractMarker()
