/*
 * View model that exposes an image loader and a delegate that does the screen's loading work.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class ReviewsViewModel(
    val imageLoader: DrawableImageLoader,
    savedStateHandle: StateHandle,
    reviewsDao: LocalDataLoader,
    inAppProductsHandlerDeps: Resources2,
    builder: Coordinator,
    connectivityChecker: ConnectivityChecker,
    app: Application,
) : AndroidViewModel(app) {
    /**
     * Runs in viewModelScope, so the delegate's coroutines are cancelled when the view model is
     * cleared.
     */
    val delegate = SuspendingCollectorDelegate(
        this.viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        reviewsDao,
        builder,
        connectivityChecker
    )
}
