package unnamed

/** A dialog the conversation screen shows over its content. */
interface ConversationDialog

/**
 * The conversation screen: its top bar, the conversation items, the footer pinned at the bottom,
 * the dialog shown over it (or none) and whether it is loading.
 */
data class ConversationScreenState(
    val topBar: TopBarState?,
    val items: List<Any>,
    val footer: List<Any>,
    val dialog: ConversationDialog?,
    val isLoading: Boolean,
) : ScreenState

object ScreenStates {
    /** A screen with nothing on it yet, which the builders copy with their parts. */
    val empty = ConversationScreenState(null, emptyList(), emptyList(), null, false)
}
