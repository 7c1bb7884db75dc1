package unnamed

import android.app.Application

internal class SavedStateViewModel(
    savedStateHandle: StateHandle,
    dependencies: DependencyHolder,
    application: Application
) : ApplicationViewModel(application) {

    /**
     * Built eagerly with this view model's scope, so its work stops when the view model is
     * cleared.
     */
    private val delegate = AdvertDraftHandler(
        SaveSearchHighlightFactory.scopeOf(this),
        savedStateHandle,
        dependencies
    )
}
