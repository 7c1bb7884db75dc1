package unnamed

import android.app.Application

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
    draftAdvertDao: DraftRepository2
) : Ol() {

    /**
     * This view model owns the AdvertHandler, passing it EG.E(this) and its dependencies; note the
     * order puts inAppProductsHandlerDeps before builder.
     */
    val innerViewModel: AdvertHandler = AdvertHandler(
        EG.E(this),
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
}
