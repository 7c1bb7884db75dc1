package unnamed

import androidx.lifecycle.MutableLiveData

typealias StateStore = MutableLiveData<Any?>
