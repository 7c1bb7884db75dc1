package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** The activity's color view model, shared by the screens of one activity. */
class ColorViewModel(app: Application) : AndroidViewModel(app) {

    /** The colour the activity's screens currently ask for. */
    val color = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = color.observe(owner, observer)
}
