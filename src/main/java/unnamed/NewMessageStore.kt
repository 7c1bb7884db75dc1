/*
 * Sends a message to a thread on the IO dispatcher and posts the outcome, success or failure, to
 * sent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends a new message to a thread. */
class NewMessageStore(
    private val newMessageDao: NewMessageDao,
    private val scope: CoroutineScope,
) {
    val sent = LiveEvent<Result<SearchResult>>()

    fun send(threadId: String, message: String) {
        scope.launch(Dispatchers.IO) {
            // A thrown error becomes a failed Result rather than escaping the coroutine.
            sent.post(runCatching { newMessageDao.sendMessage(threadId, message, false) })
        }
    }
}
