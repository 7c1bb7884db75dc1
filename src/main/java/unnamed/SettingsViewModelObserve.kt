package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** The events the activity's settings view model sends to the screens. */
fun SettingsViewModel.observe(owner: LifecycleOwner, observer: Observer<in Any>) = observeSettingsEvent(owner, observer)
