package unnamed

import androidx.lifecycle.MutableLiveData

/** Hands events (e.g. a report folder to open) to the screens observing [events]. */
class ReportEventChannel(private val events: MutableLiveData<Any?>) {
    fun emit(event: Any?) = events.postValue(event)
}
