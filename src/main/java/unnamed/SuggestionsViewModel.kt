package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Shared by the search screens of one activity: the saved search actions (alert activated,
 * deleted) are posted here and shown by the search list.
 */
class SuggestionsViewModel(app: Application) : AndroidViewModel(app) {
    val events = LiveEvent<Any?>()
}
