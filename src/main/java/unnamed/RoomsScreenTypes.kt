package unnamed

import java.io.Serializable

typealias HandlerScope = kotlinx.coroutines.CoroutineScope

/** The rooms overview screen's state. */
data class RoomsOverviewUiState(val ui: UiNode)

/** The new flatmate preferences screen's state. */
data class PreferencesUiState(val ui: UiNode)

/** A one-off effect of the rooms overview screen. */
interface RoomsEffect : AreaEvent

/** A one-off effect of the preferences screen. */
interface PreferencesEffect : AreaEvent

/** Scrolls to and marks the room with [roomId]. */
data class HighlightRoom(val roomId: String) : RoomsEffect

/** The gender preference the user picked. */
data class SelectGender(val gender: Any) : Serializable

/** The keyboard an input field opens with ([type] as in android.text.InputType's classes). */
data class KeyboardSpec(val type: Int)

/** What the keyboard's action key sends. */
data class ImeAction(val action: Any?)

/** The minimum and maximum age fields, side by side. */
data class AgeRangeRow(val min: Any?, val max: Any?) : ListItem("age_range")

/** Shows [message] as an error. */
data class ShowError(val message: String)

/** The screen's done button was pressed. */
object DoneAction : Serializable

/** Opens the form of one room; [number] counts from 1. */
data class RoomFormArgs(val isWholeProperty: Boolean, val room: Any?, val number: Int, val formMode: Any?) : Serializable

data class RoomFormDestination(val args: RoomFormArgs) : Serializable

data class OpenRoomForm(val request: NavigationRequest)
