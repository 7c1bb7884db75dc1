package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The billing screen's view model: the session, the Play billing helper and the screen's row builder. */
class BillingViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager2,
    val billingHelper: BillingHelper,
    val featureManager: FeatureManager,
    val builder: PropertyOfferedAdvertBuilder,
) : AndroidViewModel(application)
