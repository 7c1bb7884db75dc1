package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The stores of the posting flow in one place: the offered and wanted advert services, the draft
 * and its step state, pictures and the session; its work runs in [scope].
 */
class PostAdvertRepository(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val userInterestsWorker: UserInterestsWorker,
    val sessionManager: SessionManager,
    val pictureDao: PictureDao,
    val ecommerceHelper: EcommerceHelper,
    val offeredDao: PostAdvertOfferedDao,
    val wantedDao: PostAdvertWantedDao,
    val draftAdvertStateDao: DraftAdvertStateDao,
    val draftAdvertDao: DraftAdvertDao,
    val builder: PostAdvertBuilder,
)
