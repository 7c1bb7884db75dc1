package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Carries the actions picked in an activity's sheets to the screens of that activity, each once. */
class ActionViewModel(app: Application) : AndroidViewModel(app) {

    private val actions = LiveEvent<ListingAction>()

    fun sendAction(action: ListingAction) = actions.post(action)

    fun observeActions(owner: LifecycleOwner, observer: Observer<in ListingAction>) = actions.observe(owner, observer)
}
