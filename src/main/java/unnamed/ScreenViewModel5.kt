package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A conversation screen's handler as its send-message action reads it: the draft holds the
 * conversation's arguments, and effects go out to the screen.
 */
class ScreenViewModel5(var draft: Any? = null) {
    val effects = MutableLiveData<Any?>()

    fun sendEffect(effect: Any) = effects.postValue(effect)
}
