package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The argument 21 is passed unchanged to UrgentInfoBinding.
     */
    val cache = UrgentInfoBinding(21)

    /** The shared results, under the name the sheets read. */
    val store: UrgentInfoBinding get() = cache

    val helper = ScreenEventTracker()
}
