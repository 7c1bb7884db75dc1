package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ViewModelBase

class AppViewModel2(application: Application) : ViewModelBase(application) {
    /**
     * Observer built with the fixed argument 21.
     */
    val holder = SearchHistoryObserver(21)
}
