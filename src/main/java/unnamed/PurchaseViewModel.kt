/*
 * Android view model that builds one purchase helper bound to its own viewModelScope, handing it
 * the saved state and the injected services. Work the helper starts in that scope therefore ends
 * when this view model is cleared.
 */
package unnamed

import android.app.Application
import android.view.animation.Animation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject

class PurchaseViewModel @Inject constructor(
    val imageLoader: DrawableImageLoader,
    val animation: Animation,
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: Resources2,
    builder: MessageBuilder,
    app: Application,
    sessionManager: SessionManager2,
    connectivityChecker: ConnectivityChecker,
    billingHelper: BillingHelper,
    advertUtils: AdvertDisplayHelper,
) : AndroidViewModel(app) {

    val purchaseHelper = PostAdvertConfirmationViewModel(
        viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        builder,
        sessionManager,
        connectivityChecker,
        billingHelper,
        advertUtils
    )

    /**
     * Returns the same helper instance under another name.
     */
    val advertManager get() = purchaseHelper
}
