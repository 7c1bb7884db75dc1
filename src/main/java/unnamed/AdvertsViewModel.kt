package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's advert media model: screens such as manage video tell it what changed. */
class AdvertsViewModel(app: Application) : AndroidViewModel(app) {

    val actions = Actions()

    class Actions {
        val events = LiveEvent<Any>()

        fun dispatch(action: Any) = events.post(action)
    }
}
