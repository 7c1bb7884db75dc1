package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange

/**
 * The message field of a conversation. isSubmitted marks a send tried with an empty text; isSent
 * a message just sent, so the field is cleared. Both hold for one render only.
 */
data class MessageInputState(
    val text: String? = null,
    val textSelection: TextRange? = null,
    val focusRequester: FocusRequester? = null,
    val isSubmitted: Boolean = false,
    val isSent: Boolean = false,
    val key: String? = null,
    val maxLines: Int = 1,
    val minLines: Int? = null,
) {
    fun withError(submitted: Boolean): MessageInputState = copy(isSubmitted = submitted)

    fun consumed(): MessageInputState = copy(isSubmitted = false, isSent = false)
}
