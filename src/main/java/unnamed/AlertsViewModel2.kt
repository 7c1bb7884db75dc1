/*
 * Holds the alerts navigator, whose work runs in viewModelScope and so ends with the view model.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

/** The alerts screen's view model. */
class AlertsViewModel2(app: Application) : AndroidViewModel(app) {
    val navigator = AlertsNavigator(viewModelScope)
}
