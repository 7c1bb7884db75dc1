package unnamed

import androidx.lifecycle.MutableLiveData

/** The live state of a handler's screen. */
class UiStateStore : MutableLiveData<Any?>()
