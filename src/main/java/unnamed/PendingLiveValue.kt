package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A value posted to a live value from any thread and set on the main thread: the latest posted
 * value waits under [dataLock] until the posted runnable delivers it; [NOT_SET] marks none waiting.
 */
class PendingLiveValue<T>(@JvmField val liveData: MutableLiveData<T>) {
    @JvmField val dataLock = Any()
    @JvmField var pendingData: Any? = NOT_SET

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?) {
        liveData.value = value as T
    }

    companion object {
        @JvmField val NOT_SET = Any()
    }
}
