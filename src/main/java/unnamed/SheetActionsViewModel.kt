package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The choices an option sheet posts, for the screen of the same activity that opened it. */
class SheetActionsViewModel(app: Application) : AndroidViewModel(app) {
    val actions = LiveEvent<Any>()
}
