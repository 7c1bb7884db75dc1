package unnamed

import androidx.lifecycle.MutableLiveData

/** The live data a sheet handler posts its results to. */
class HandlerEventBus : MutableLiveData<Any?>()
