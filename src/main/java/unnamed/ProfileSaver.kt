package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Saves the profile being edited, kept for as long as the edit profile screen. */
class ProfileSaver {
    /** Whether the profile is being saved. */
    val saving = MutableLiveData<Boolean>()

    fun subscribe(owner: LifecycleOwner, observer: Observer<Boolean>) = saving.observe(owner, observer)
}
