/*
 * Wraps a ScreenViewModel2 that holds the screen's state and work, giving it this view model's
 * coroutine scope so its work is cancelled when the view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

internal class AdvertVideoViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    userDao: UserDao,
    builder: ProfileSummaryBuilder,
    imageLoader: DrawableImageLoader,
    fingerprintCalculator: IconFactory,
    advertsDao: AccountDao,
    singleAdvertDao: DependencyHolder,
    sessionManager: SessionManager2,
    emailUtils: FeatureManager,
) : AndroidViewModel(app) {

    /**
     * The delegate gets a fresh FingerprintCalculator instance, not the fingerprintCalculator
     * constructor argument.
     */
    val delegate = ScreenViewModel2(
        viewModelScope,
        savedStateHandle,
        userDao,
        builder,
        imageLoader,
        com.ralletix.model.business.FingerprintCalculator(),
        advertsDao,
        singleAdvertDao,
        sessionManager,
        emailUtils,
    )
}
