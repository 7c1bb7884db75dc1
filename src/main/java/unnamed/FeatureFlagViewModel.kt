package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

/**
 * The country switch sheet's view model over the app's flags: its [delegate] is SheetHandler's
 * CountriesHandler, working in this view model's scope.
 */
class FeatureFlagViewModel(
    application: Application,
    val formFields: AdvertFormFields,
    val featureFlags: FeatureFlags,
) : AndroidViewModel(application) {

    val delegate = SheetHandler(viewModelScope, formFields, featureFlags)
}
