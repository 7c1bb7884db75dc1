package unnamed

import androidx.lifecycle.MutableLiveData

/** Holds the current screen state of a handler. */
class StateLiveData : MutableLiveData<Any?>()
