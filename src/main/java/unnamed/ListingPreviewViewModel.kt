package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The preview of a listing before it is placed. */
class ListingPreviewViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val userInterestsWorker: UserInterestsSyncWorker,
    val sessionManager: SessionManager2,
    val advertDetails: AdvertDetails,
    val adRepository: AdRepository,
    val draftAdvertStateDao: DraftAdvertStateDao,
    val draftRepository: DraftRepository,
    val eventTracker: Combiner,
    val addressBuilder: AddressBuilder,
) : AndroidViewModel(application)
