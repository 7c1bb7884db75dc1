package unnamed

import androidx.lifecycle.MutableLiveData

/** Live data holding the latest value, which may be posted from any thread. */
open class LiveValue<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
