package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as BaseAppViewModel

class ProfileViewModel(app: Application) : BaseAppViewModel(app) {
    var savedStateHandle: androidx.lifecycle.SavedStateHandle? = null
    var labelFormatter: LabelFormatter? = null
    var permissionRequest: PermissionRequest? = null

    constructor(
        app: Application,
        savedStateHandle: androidx.lifecycle.SavedStateHandle,
        labelFormatter: LabelFormatter,
        permissionRequest: PermissionRequest
    ) : this(app) {
        this.savedStateHandle = savedStateHandle
        this.labelFormatter = labelFormatter
        this.permissionRequest = permissionRequest
    }

    /**
     * helper is created once per view model and lives as long as it does.
     */
    val helper = unnamed.SearchHistoryObserver(21)
}
