package unnamed

import android.app.Application

/**
 * This view model builds the AvailabilityHandler, handing it a scope from EG.E(this) and its own
 * dependencies.
 */
class AdvertFormViewModel2(
    savedStateHandle: HQ1,
    builder: AdvertFormViewModel,
    optionsBuilder: FeaturedAdsViewModel2,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager2,
    app: Application
) : Nl(app) {

    val formViewModel: AvailabilityHandler = AvailabilityHandler(
        EG.E(this),
        savedStateHandle,
        builder,
        optionsBuilder,
        draftAdvertStateDao,
        sessionManager
    )
}
