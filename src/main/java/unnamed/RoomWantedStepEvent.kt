package unnamed

import java.io.Serializable

/** What the RoomWantedStep screen asks its host to do (handled by UiEventConsumer). */
sealed interface RoomWantedStepEvent

data class RoomWantedStepShowPostAdvertSheet(val args: Serializable) : RoomWantedStepEvent

object RoomWantedStepNext : RoomWantedStepEvent

data class RoomWantedStepShowMessage(val message: String) : RoomWantedStepEvent

object RoomWantedStepBack : RoomWantedStepEvent

object RoomWantedStepIdle : RoomWantedStepEvent

object RoomWantedStepLoading : RoomWantedStepEvent

object RoomWantedStepSaving : RoomWantedStepEvent
