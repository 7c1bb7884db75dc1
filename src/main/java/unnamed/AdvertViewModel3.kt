/*
 * Bundles the injected collaborators into one AdvertActionHandler, built on this view model's
 * scope and saved state, and routes both screen entry points through it. load() submits a
 * LoadStepContinuation, and handleInput() wraps each AdvertInput in an ActionContinuation. Both go
 * through runTaskWithCallback on the same handler, so they act on the same instance.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class AdvertViewModel3(
    savedStateHandle: SavedStateHandle,
    singleAdvertDao: DependencyHolder,
    builder: AdvertDetailsBuilder,
    searchListRepository: PictureDao,
    lastViewedAdvertDao: LastViewedAdvertDao,
    ecommerceHelper: EcommerceHelper,
    connectivityChecker: ConnectivityChecker,
    sessionManager: SessionManager2,
    app: Application,
    imageLoader: DrawableImageLoader,
    notificationsPermission: PermissionChecker,
    featureManager: FeatureManager,
    eventsDao: FeatureManager,
    advertUtils: AdvertDisplayHelper,
    emailUtils: FeatureManager,
    newAdvertConverter: AdvertMapper2
) : AndroidViewModel(app) {
    /**
     * Built once per view model on viewModelScope, so any coroutine launched in that scope is
     * cancelled when the view model is cleared.
     */
    val handler = AdvertActionHandler(
        app,
        this.viewModelScope,
        savedStateHandle,
        imageLoader,
        builder,
        searchListRepository,
        lastViewedAdvertDao,
        ecommerceHelper,
        singleAdvertDao,
        connectivityChecker,
        sessionManager,
        notificationsPermission,
        eventsDao,
        featureManager,
        advertUtils,
        emailUtils,
        newAdvertConverter
    )

    fun load() {
        handler.runTaskWithCallback(LoadStepContinuation(handler, null, 1))
    }

    fun handleInput(input: AdvertInput) {
        handler.runTaskWithCallback(ActionContinuation(input, handler, null, 1))
    }

}
