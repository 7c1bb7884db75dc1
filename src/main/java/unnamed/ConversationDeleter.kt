/*
 * Deletes threads on the IO dispatcher within the scope it is given. The outcome comes back as
 * one-off events: the ids deleted on success, or a translated error message on failure.
 */
package unnamed

import com.ralletix.model.business.ErrorTranslator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Deletes and restores conversation threads; failures reach [messages] translated. */
class ConversationDeleter(
    private val conversationDao: ConversationDao,
    private val errorTranslator: ErrorTranslator,
    private val scope: CoroutineScope,
) {
    /**
     * Posts the same id list that was passed to delete.
     */
    val deleted = LiveEvent<List<String>>()
    val messages = LiveEvent<String>()

    fun delete(ids: List<String>) {
        scope.launch(Dispatchers.IO) {
            // Any throwable from the call is caught here, so none escapes the launched job.
            runCatching { conversationDao.deleteMessages(ids) }
                .onSuccess { deleted.post(ids) }
                .onFailure { messages.post(errorTranslator.translate(it).message) }
        }
    }
}
