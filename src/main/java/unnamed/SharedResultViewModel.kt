package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Carries what a sheet or screen finished with back to the screen that opened it. */
class SharedResultViewModel(app: Application) : AndroidViewModel(app) {
    val results = LiveEvent<Any>()

    fun publish(result: Any) = results.post(result)
}
