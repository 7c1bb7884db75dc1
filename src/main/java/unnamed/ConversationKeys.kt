package unnamed

import java.io.Serializable

// The keys of the conversation screen's rows and buttons; a click on one comes back to the screen
// as the key it was built with.

/** The subject row. */
data object SubjectKey : Serializable

/** The other user's tile. */
data object UserKey : Serializable

/** The advert the conversation is about. */
data object AdvertKey : AreaEvent

/** The add-label button. */
data object AddLabelKey : Serializable

/** The notes button. */
data object NotesKey : Serializable

/** The chip of the label [labelId]. */
data class LabelKey(val labelId: String) : Serializable

/** The space under the last row. */
data object BottomSpaceKey : Serializable

/** The report action of the top bar. */
data object ReportKey : Serializable

/** The restore action of the top bar. */
data object RestoreKey : Serializable

/** The delete action of the top bar. */
data object DeleteKey : Serializable

/** The top bar. */
data object TopBarKey : Serializable

/** The message input field. */
data object MessageInputKey : Serializable

/** The send button. */
data object SendKey : Serializable

/** The auto-reply toggle. */
data object AutoReplyKey : Serializable
