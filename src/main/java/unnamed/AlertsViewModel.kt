package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's alerts view model, shared by the screens that show or change alerts. */
class AlertsViewModel(app: Application) : AndroidViewModel(app)
