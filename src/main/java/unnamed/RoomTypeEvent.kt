package unnamed

import java.io.Serializable

/** What the RoomType screen asks its host to do (handled by UiEventConsumer). */
sealed interface RoomTypeEvent

data class RoomTypeShowOptions(val args: Serializable) : RoomTypeEvent

object RoomTypeNotSpecified : RoomTypeEvent

object RoomTypeClearFocus : RoomTypeEvent

object RoomTypeNext : RoomTypeEvent

object RoomTypeBack : RoomTypeEvent
