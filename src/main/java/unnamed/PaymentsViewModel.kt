package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The payments screen's view model; biometrics confirm a payment when available. */
class PaymentsViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager2,
    val builder: PostAdItemsBuilder,
    val biometricsHelper: PaymentsWalletOptions,
    val ticker: Ticker,
    val userPreferences: UserPreferencesStore,
    val userInterestsWorker: UserInterestsSyncWorker,
) : AndroidViewModel(application)
