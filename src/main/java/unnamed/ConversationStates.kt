package unnamed

import com.ralletix.model.business.ErrorInfo

/** The conversation screen before anything has been loaded. */
object Initial : ConversationLoadState

/** The conversation is being loaded. */
object Loading2 : ConversationLoadState

/** Loading the conversation failed; [error] is what the screen shows. */
data class Failed(val error: ErrorInfo) : ConversationLoadState

/** No conversation is selected. */
object NoSelection : ConversationLoadState
