package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.Picture
import com.ralletix.model.business.User
import com.ralletix.model.business.advert.AbstractAd
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The arguments a message screen opens with: whether it replies, and the listing it is about. */
class MessageArgs(val isReply: Boolean, val listing: AbstractAd) : Serializable

/** A message being written about a listing. */
class MessageDraft(val isReply: Boolean, var input: FieldValue, val listing: AbstractAd) : Serializable

/** A message input nothing has been entered in yet. */
object BlankMessageInput : Serializable

/** The photos of a listing, offered to the message screen. */
data class PhotoSelection(val photos: List<Picture>, val listing: AbstractAd)

/** Asks the screen to show the listing's photos. */
data class ShowPhotos(val selection: PhotoSelection)

/** Who may sync a listing's message drafts. */
fun interface MessagePermissions {
    fun hasAccess(user: User?, listing: AbstractAd): Boolean
}

object DraftPermissions {
    /** The user placed the listing. */
    fun isOwner(user: User?, listing: AbstractAd): Boolean =
        user != null && listing.advertiserUuid != null && listing.advertiserUuid == user.userId
}

/** A message screen's state: the draft, the signed-in user and who may sync it. */
class MessageDraftViewModel(
    val userSession: SessionManager2,
    val permissions: MessagePermissions,
    val scope: CoroutineScope,
) {
    lateinit var draft: MessageDraft
    val events = MutableLiveData<Any?>()
    val state = MutableLiveData<MessageDraft>()

    fun sendEvent(event: Any?) = events.postValue(event)

    fun refreshState() {
        state.postValue(draft)
    }
}

/** Draws the restored or new draft on the main thread before the screen's first event. */
class MessageDraftLoader(
    private val preferences: AppPreferences,
    private val viewModel: MessageDraftViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshState()
    }
}

/** The sync run for the listing's owner or a user with access: it redraws the draft's state once launched. */
class MessageDraftSync(
    private val viewModel: MessageDraftViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshState()
    }
}
