package unnamed

import android.app.Application

class InAppProductsViewModel2(
    app: Application,
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: Resources2,
    emailUtils: FeatureManager,
    builder: ListingSectionsBuilder,
) : AndroidViewModel(app) {
    /**
     * Built once per view model, with a coroutine scope derived from this view model.
     */
    val inAppProductsHandler =
        AdvertHandler(
            SaveSearchHighlightFactory.scopeOf(this),
            savedStateHandle,
            inAppProductsHandlerDeps,
            emailUtils,
            builder,
        )
}
