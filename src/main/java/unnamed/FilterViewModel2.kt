package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel

/** The activity's filter actions, such as a date picked in a sheet, sent for the filter screen to apply. */
class FilterViewModel2(app: Application) : AndroidViewModel(app) {
    val actions = Channel<Any>(Channel.UNLIMITED)
}
