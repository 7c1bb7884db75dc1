package unnamed

import androidx.lifecycle.MutableLiveData

/** The live data a view model posts its screen state to. */
class StateHolder2 : MutableLiveData<Any?>()
