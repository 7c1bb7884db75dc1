package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** State of the profile being edited, kept for as long as the edit profile screen. */
class ProfileState {
    /** The profile photo chosen for the profile being edited, once there is one. */
    val photo = MutableLiveData<String?>()

    fun subscribe(owner: LifecycleOwner, observer: Observer<String?>) = photo.observe(owner, observer)
}
