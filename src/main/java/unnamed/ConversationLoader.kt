/*
 * Fetches one page of threads off the main thread and posts the result, success or error, to an
 * observable holder.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads pages of the user's conversation threads in [scope]. */
class ConversationLoader(
    private val conversationDao: ConversationDao,
    private val scope: CoroutineScope,
) {
    val conversations = MutableLiveData<Result<List<Conversation4>>>()

    fun load(offset: Int, limit: Int) {
        scope.launch(Dispatchers.IO) {
            // A failed fetch is posted as a failure rather than thrown.
            conversations.postValue(runCatching { conversationDao.getConversationPage(offset, limit) })
        }
    }
}
