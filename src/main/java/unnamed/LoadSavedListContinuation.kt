/*
 * Suspend block that fetches the current user's labels through the services held by the owner's
 * userDao. It then replaces the owner's messageItems with those labels, or with an empty list when
 * the response has none.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadSavedListContinuation(
    val owner: ConversationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userDao = owner.userDao
        // Throws if the session holds no user id.
        val userId = owner.sessionManager.userId()!!
        val call = (userDao.restService as LabelsService).fetchLabels(userId)
        val response = (userDao.requestExecutor as RequestExecutor).execute(call)
        owner.run { messageItems.run {
            clear()
            addAll(response.getLabels().orEmpty())
        } }
    }

}
