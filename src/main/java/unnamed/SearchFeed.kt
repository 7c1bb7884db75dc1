package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list the search screen shows: its items go out as data events, its progress as state events.
 * refresh() reloads through the loader; dismiss() clears what is shown.
 */
class SearchFeed(
    private val scope: CoroutineScope,
    private val loading: (Boolean) -> Any,
    private val loaded: (List<Any?>) -> Any,
    private val loader: suspend () -> List<Any?>,
) {
    val data = MutableLiveData<Any?>()
    val state = MutableLiveData<Any?>()

    fun observeData(owner: LifecycleOwner, observer: Observer<Any?>) = data.observe(owner, observer)

    fun observeState(owner: LifecycleOwner, observer: Observer<Any?>) = state.observe(owner, observer)

    fun refresh() {
        scope.launch {
            state.value = loading(true)
            try {
                data.value = loaded(loader())
            } finally {
                state.value = loading(false)
            }
        }
    }

    fun dismiss() {
        data.value = loaded(emptyList())
    }
}
