package unnamed

import java.io.Serializable

// What the conversation screen's handler posts: its new screen, and one-off effects.

/** The conversation screen to show. */
data class ScreenUpdate(val screen: Any?)

/** Whether the open conversation was just deleted or restored, and whether it is in the bin. */
data class UiFlags(val isDeleted: Boolean, val isUndeleted: Boolean, val isDeleteState: Boolean) : Serializable

/** Tells the screen hosting the conversation that its [flags] changed. */
data class FlagsUpdate(val flags: UiFlags)

/** The text of a dialog. */
data class DialogMessage(val message: String?)

/** Opens a dialog showing [message]. */
data class OpenDialog(val message: DialogMessage)

/** A request to ask the user for [permission]. */
data class PermissionPrompt(val permission: PermissionType2)

/** Shows the sheet that asks for the permission of [prompt]. */
data class ShowPermissionPrompt(val prompt: PermissionPrompt)

/** The messages and labels of the open conversation. */
data class ConversationData(val messages: List<Any>, val labels: List<String>)

/** What the conversation detail screen reports back to the list when it closes. */
data class ConversationDetailResult(val clearSelection: Boolean, val wasDeleted: Boolean) : Serializable
