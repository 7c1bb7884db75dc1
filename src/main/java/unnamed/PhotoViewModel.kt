package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle as HQ1
import androidx.lifecycle.ViewModel as Ol
import androidx.lifecycle.viewModelScope
import android.net.Uri
import kotlinx.coroutines.channels.Channel

class PhotoViewModel(
    val imageLoader: DrawableImageLoader,
    app: Application,
    savesStateHandle: HQ1,
    builder: AdvertFormMapper,
    inAppProductsHandlerDeps: Resources2,
    currencyUtils: CurrencyUtils,
    listingQuotasHelper: ListingQuotasHelper,
    reviewsDao: LocalDataLoader,
    sessionManager: SessionManager2,
    draftAdvertStateDao: DraftAdvertStateDao,
    draftAdvertDao: DraftRepository
) : Ol() {

    /**
     * This view model owns the AdvertHandler, passing it this.viewModelScope and its dependencies; note the
     * order puts inAppProductsHandlerDeps before builder.
     */
    val innerViewModel: AdvertHandler = AdvertHandler(
        this.viewModelScope,
        savesStateHandle,
        inAppProductsHandlerDeps,
        builder,
        currencyUtils,
        listingQuotasHelper,
        reviewsDao,
        sessionManager,
        draftAdvertStateDao,
        draftAdvertDao
    )

    /** The photos screen's actions (picked files, selection changes, permission results), in order. */
    val actions = Channel<Any>(Channel.UNLIMITED)

    val interactor: PhotoInteractor = PhotoInteractor(this)

    fun send(action: Any) {
        actions.trySend(action)
    }

    fun uploadGalleryPhotos(uris: List<Uri>) = send(FileUriList(uris))
}
