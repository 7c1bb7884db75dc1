package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The feature-flag screen's view model over the app's flags. */
class FeatureFlagViewModel(
    application: Application,
    val formFields: AdvertFormFields,
    val featureFlags: FeatureFlags,
) : AndroidViewModel(application)
