package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as BaseAppViewModel

class ProfileViewModel(app: Application) : BaseAppViewModel(app) {
    /**
     * helper is created once per view model and lives as long as it does.
     */
    val helper = unnamed.SearchHistoryObserver(21)
}
