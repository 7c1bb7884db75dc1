package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.ConversationResponse
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Holds the open conversation's messages and labels, and deletes the conversation. */
class MessageLoader(
    val conversationBuilder: ConversationBuilder,
    private val conversationDao: ConversationDao,
    val wantedAdvertsDao: WantedAdvertsDao,
    val offeredAdvertsDao: OfferedAdvertsDao,
    val userDao: UserDao,
    val sessionManager: SessionManager,
    private val errorTranslator: ErrorTranslator,
    private val scope: CoroutineScope,
) {
    val state = MutableLiveData<ConversationResponse>()
    val deleted = LiveEvent<Boolean>()
    val messages = LiveEvent<String>()

    /** The labels the user has made. */
    var userLabels: List<Label> = emptyList()

    /** The labels put on the open conversation. */
    val conversationLabels: List<Label>
        get() = (currentValue() as? ConversationResponse.Success)?.conversation?.labels.orEmpty()

    /** The open thread's id. */
    var threadId: String? = null

    val notesSaved = LiveEvent<Boolean>()

    fun currentValue(): ConversationResponse? = state.value

    /** Deletes every message of the open conversation. */
    fun deleteConversation() {
        val conversation = (currentValue() as? ConversationResponse.Success)?.conversation ?: return
        val ids = conversation.messages.mapNotNull { it.id }
        scope.launch(Dispatchers.IO) {
            runCatching { conversationDao.deleteMessages(ids) }
                .onSuccess { deleted.post(true) }
                .onFailure { messages.post(errorTranslator.translate(it).message) }
        }
    }

    /** Loads the labels the user has made, then runs [onLoaded] on the main thread. */
    fun loadUserLabels(onLoaded: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            runCatching { userDao.caller.execute(userDao.api.getLabels(sessionManager.userId()!!)).labels.orEmpty() }
                .onSuccess { userLabels = it; kotlinx.coroutines.withContext(Dispatchers.Main) { onLoaded() } }
                .onFailure { messages.post(errorTranslator.translate(it).message) }
        }
    }

    /** Saves the open thread's private notes. */
    fun saveNotes(notes: String) {
        val threadId = threadId ?: return
        scope.launch(Dispatchers.IO) {
            runCatching { conversationDao.saveNote(threadId, notes) }
                .onSuccess { if (it) notesSaved.post(true) else messages.post(errorTranslator.string(com.ralletix.spareroomuk.R.string.failed_to_save_notes)) }
                .onFailure { messages.post(errorTranslator.translate(it).message) }
        }
    }
}
