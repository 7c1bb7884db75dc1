package unnamed

import kotlin.coroutines.Continuation

/**
 * Saves the interests picked on the screen: keeps them in the local store (SubmitInterestsBlock), has the
 * interests worker send them to the server, and gives the user's interests the server then holds; what the
 * server refused stays in the store, and the save fails.
 */
class SaveInterestsBlock(
    private val handler: InterestsHandler,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        SubmitInterestsBlock(handler, completion, kind).invoke()
        val worker = handler.userInterestsWorker
        worker.doWork()
        check(worker.userDao.loadCachedInterests()?.isEmpty() != false) { "interests not saved" }
        return SaveInterests(worker.userDao.getAllInterestsForUser(handler.sessionManager.userId()!!).rawItems)
    }
}
