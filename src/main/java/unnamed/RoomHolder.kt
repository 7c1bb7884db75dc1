package unnamed

/**
 * A [RoomEvent] that holds a [ResultFilter].
 */
class RoomHolder(val room: ResultFilter) : RoomEvent
