package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The report-again screen's view model. */
class Rereport(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val labelFormatter: LabelFormatter,
    val hitBuilder: ActionHitBuilder3,
    val featureFlags: FeatureFlags,
    val sessionManager: SessionManager2,
    val featureManager: FeatureManager,
    val itemInflater: CountryItemInflater2,
    val permissionRequest: PermissionRequest,
    val appPreferences: AppPreferences,
) : AndroidViewModel(application)
