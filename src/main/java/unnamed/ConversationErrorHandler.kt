package unnamed

import com.ralletix.model.business.ErrorInfo
import com.ralletix.model.business.OtherError as GenericErrorState

/**
 * Error texts of the conversation screens: the translated message, or the screen's own fallback
 * when the translator has only the generic error for it.
 */
class ConversationErrorHandler(private val translator: AuthErrorMapper) {

    class Message(val text: String)

    fun toMessage(throwable: Throwable, fallback: String): Message {
        val error = translator.toErrorState(throwable)
        return Message(if (error is GenericErrorState) fallback else error.message)
    }

    fun toErrorState(throwable: Throwable): ErrorInfo = translator.toErrorState(throwable)
}
