package unnamed

import androidx.lifecycle.MutableLiveData

/** Whether the other user of the open conversation is blocked. */
class BlockState {
    val state = MutableLiveData(false)
}
