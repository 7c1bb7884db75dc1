package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the post-advert step handlers: [liveData] carries the screen state, [events] the one-off
 * effects for the screen, and work runs in the owner's [scope]. [argsKey] is the saved-state key of
 * the step's arguments, "args" when null.
 */
abstract class BaseStateHandler(
    val savedStateHandle: SavedStateHandle,
    state: MutableLiveData<*>,
    val scope: CoroutineScope,
    val argsKey: String?,
) : CoroutineScope by scope {

    @Suppress("UNCHECKED_CAST")
    val liveData: MutableLiveData<Any?> = state as MutableLiveData<Any?>

    val events = MutableLiveData<Any?>()

    /** The name the handler logs and tracks under. */
    open val tag: String get() = javaClass.simpleName

    fun setState(state: Any?) = liveData.postValue(state)

    fun sendEvent(event: Any?) = events.postValue(event)
}

/** The state a handler starts with, before its draft is loaded. */
class InitialState(value: Any? = null) : MutableLiveData<Any?>(value)
