/*
 * Fetches one page of conversations on the IO dispatcher and posts the result, success or failure,
 * to a LiveData that the screen observes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads pages of the conversation list in [scope]. */
class ConversationListRepository(
    private val conversationListDao: ConversationListDao,
    val conversationsListBuilder: ConversationListBuilder,
    private val scope: CoroutineScope,
) {
    /**
     * Each load replaces the previous value, so observers see only the latest page's result.
     */
    val conversations = MutableLiveData<Result<List<Conversation4>>>()

    fun load(offset: Int, limit: Int) {
        scope.launch(Dispatchers.IO) {
            // Uses postValue because this runs off the main thread.
            conversations.postValue(runCatching { conversationListDao.getConversationPage(offset, limit) })
        }
    }
}
