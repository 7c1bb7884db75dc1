package unnamed

import androidx.lifecycle.LiveData

/** A themed detail screen that also observes the answers of its dialogs. */
abstract class ThemedDetailFragment : ThemedFragment(), ScreenValueReceiver {
    abstract val dialogViewModel: Lazy<LiveData<Any?>>
}
