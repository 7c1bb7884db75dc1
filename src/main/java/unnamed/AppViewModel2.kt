/*
 * View model that keeps one SearchHistoryObserver, built with 21, alive across configuration
 * changes.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel2(application: Application) : AndroidViewModel(application) {
    val holder = SearchHistoryObserver(21)
}
