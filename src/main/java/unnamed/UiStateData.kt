package unnamed

import androidx.lifecycle.MutableLiveData

/** The state a screen handler shows; empty until its first build. */
class UiStateData : MutableLiveData<Any?>()
