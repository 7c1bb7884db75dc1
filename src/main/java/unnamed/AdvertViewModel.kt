/*
 * Holds one AdvertPreviewController for the lifetime of this ViewModel and passes screen actions
 * to it. The controller is built from the injected dependencies plus a coroutine scope obtained
 * for this ViewModel. Each action given to handleAction is wrapped in an ActionContinuation and
 * launched as its own task on the controller.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

class AdvertViewModel(
    savedStateHandle: StateHandle,
    myAdvertsDao: AdvertDetails,
    singleAdvertDao: AdvertRepository,
    videoDao: ConfigReader,
    app: Application,
    sessionManager: SessionManager2,
    errorTranslator: AuthErrorMapper,
    featureManager: FeatureManager,
    dateUtils: DateUtils,
    eventsDao: FeatureManager,
    advertUtils: AdvertUtils,
    listingQuotasHelper: ObjectAdapter,
    inAppProductsHandlerDeps: Resources2,
    builder: LabelFormatter,
    statsHelper: StatsHelper,
) : ViewModel() {
    /**
     * Arguments are positional and not in constructor order (inAppProductsHandlerDeps comes
     * second), so reordering either parameter list needs a matching change here.
     */
    val controller: AdvertPreviewController = AdvertPreviewController(
        savedStateHandle,
        inAppProductsHandlerDeps,
        app,
        myAdvertsDao,
        singleAdvertDao,
        videoDao,
        sessionManager,
        errorTranslator,
        featureManager,
        dateUtils,
        eventsDao,
        advertUtils,
        listingQuotasHelper,
        builder,
        statsHelper,
        ViewModelScopes.scopeOf(this),
    )

    /**
     * Each call launches a separate task and returns at once without waiting for the action to
     * finish.
     */
    fun handleAction(action: ScreenAction) {
        val controller = this.controller
        controller.launchTask(ActionContinuation(action, controller, null, 21))
    }
}
