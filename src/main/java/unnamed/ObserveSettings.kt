package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Settings changes, as the settings screens post them to the activity's shared model. */
fun ApplicationViewModelFactory.observeSettings(owner: LifecycleOwner, observer: Observer<in Any>) {
    helper.observe(owner, observer)
}
