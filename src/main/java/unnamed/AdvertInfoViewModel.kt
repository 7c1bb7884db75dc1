package unnamed

import androidx.lifecycle.ViewModel

/** Carries the choices made on an AdvertInfoFragment to the screen that opened it. */
class AdvertInfoViewModel : ViewModel() {
    val events = LiveEvent<Any>()
}
