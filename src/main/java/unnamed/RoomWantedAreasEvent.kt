package unnamed

/** What the RoomWantedAreas screen asks its host to do (handled by UiEventConsumer). */
sealed interface RoomWantedAreasEvent

object RoomWantedAreasFinish : RoomWantedAreasEvent

data class RoomWantedAreasShowSnackbar(val item: SnackbarItem) : RoomWantedAreasEvent
