package unnamed

import kotlin.coroutines.Continuation

/**
 * Submits the interests picked on the screen: waits for the interests worker, then builds the
 * draft of added, removed and free-text interests (which the handler saves with it).
 */
class SubmitInterestsBlock(
    private val handler: InterestsHandler,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        InterestsHandler.awaitWorkerIdle(handler)
        return InterestsHandler.buildDraftInterests(handler)
    }
}
