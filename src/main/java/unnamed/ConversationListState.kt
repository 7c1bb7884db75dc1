package unnamed

/** What the conversation list screen shows: its top bar and the content below it. */
data class ConversationListUiState(val topBar: TopBarModel, val content: Any?)

/** Posted each time the conversation list screen's state has been rebuilt. */
data class ConversationListStateChanged(val state: ConversationListUiState)

/** What the top bar's navigation button opens. */
enum class TopBarNavigation { DRAWER }

/** The top bar's standard actions, with nothing screen-specific added. */
object DefaultTopBarActions
