package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class PhotoViewModel(
    val imageLoader: DrawableImageLoader,
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: AdvertFormMapper,
    inAppProductsHandlerDeps: Resources2,
    currencyUtils: CurrencyUtils,
    listingQuotasHelper: ListingQuotasHelper,
    reviewsDao: LocalDataLoader,
    sessionManager: SessionManager2,
    draftAdvertStateDao: DraftAdvertStateDao,
    draftAdvertDao: DraftRepository
) : ViewModel() {

    /**
     * This view model owns the AdvertHandler, passing it this.viewModelScope and its dependencies; note the
     * order puts inAppProductsHandlerDeps before builder.
     */
    val innerViewModel: AdvertHandler = AdvertHandler(
        this.viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        builder,
        currencyUtils,
        listingQuotasHelper,
        reviewsDao,
        sessionManager,
        draftAdvertStateDao,
        draftAdvertDao
    )

    /** The photo picked on the landing screen, kept for the advert it starts. */
    var pickedPhoto: Any? = null
        private set

    fun onPhotoTaken(uri: Any) {
        pickedPhoto = uri
    }
}
