package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** The activity's navigation state, shared by its tab fragments. */
class NavigationViewModel : ViewModel() {
    /** The results the tabs' screens hand back to the activity. */
    val results = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) = results.observe(owner, observer)
}
