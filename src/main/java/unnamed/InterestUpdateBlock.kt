package unnamed

import com.ralletix.model.business.interests.Interest
import kotlin.coroutines.Continuation

/**
 * Updates one interest in the handler's lists; the kind picks the list: 0 adds a picked suggestion,
 * 1 flips an interest of the user's own list, 2 flips one of the available interests.
 */
class InterestUpdateBlock(
    private val handler: InterestsHandler,
    private val interest: Interest,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> handler.addSuggestion(interest, true)
            1 -> InterestsHandler.toggleSelection(handler.userInterests, interest, null)
            else -> InterestsHandler.toggleSelection(handler.availableInterests, interest, null)
        }
        return Unit
    }
}
