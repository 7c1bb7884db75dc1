package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Carries the radius picked on the radius sheet back to the radius map. */
class MapViewModel(app: Application) : AndroidViewModel(app) {
    private val radius = LiveEvent<Int>()

    fun observe(owner: LifecycleOwner, observer: Observer<Int>) {
        radius.observe(owner, observer)
    }

    fun post(newRadius: Int) {
        radius.post(newRadius)
    }
}
