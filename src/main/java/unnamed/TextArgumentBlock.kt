package unnamed

import kotlin.coroutines.Continuation

/**
 * Runs an interests-handler step that takes a typed text; kind 11 adds the text as a free-text
 * interest.
 */
class TextArgumentBlock(
    private val handler: InterestsHandler,
    private val text: String,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            11 -> handler.addFreeText(text, true)
        }
        return Unit
    }
}
