package unnamed

import java.io.Serializable

// What the conversation list shows (the draft's mode) and what the detail pane beside it shows.

/** The list of conversations is shown. */
data object ContentMode : Serializable

/** The list is loading again after it was shown. */
data object ReloadingMode : Serializable

/** The list is loading for the first time. */
data object LoadingMode : Serializable

/** The inbox has no conversations. */
data object EmptyMode : Serializable

/** The user is signed out. */
data object LoggedOutMode : Serializable

/** Loading failed with [error]. */
data class ErrorMode(val error: Any?) : Serializable

/** After a refresh the list scrolls back to its top. */
data object ScrollToTop : Serializable

/** What the detail pane of a two-pane inbox shows. */
sealed interface DetailPane : Serializable

/** No conversation is selected. */
data object NoSelectionPane : DetailPane

/** The inbox is empty. */
data object EmptyInboxPane : DetailPane

/** The conversation [conversationId] that was open has gone from the list. */
data class RemovedConversationPane(val conversationId: String?) : DetailPane

/** The detail pane's new content; [isTablet] tells whether the pane is shown at all. */
data class DetailPaneUpdate(val pane: DetailPane, val isTablet: Boolean, val listType: Any?)

/** Tells the inbox to update its detail pane. */
data class DetailPaneEvent(val update: DetailPaneUpdate)
