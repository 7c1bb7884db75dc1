package unnamed

import kotlin.coroutines.Continuation

/**
 * Saves the interests picked on the screen and refreshes the user's interests afterwards.
 */
class SaveInterestsBlock(
    private val handler: InterestsHandler,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        SubmitInterestsBlock(handler, completion, kind).invoke().also { handler.userInterestsWorker.syncInterests() }
}
