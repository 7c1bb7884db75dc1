package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.App
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the post-advert step handlers: [liveData] carries the screen state, [events] the one-off
 * effects for the screen, and work runs in the owner's [scope]. [argsKey] is the saved-state key of
 * the step's arguments, "args" when null.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseStateHandler(
    val savedStateHandle: SavedStateHandle,
    state: MutableLiveData<*>,
    scope: CoroutineScope,
    val argsKey: String?,
) : DraftViewModel2(savedStateHandle, state as MutableLiveData<Any?>, scope, argsKey), CoroutineScope by scope {

    val liveData: MutableLiveData<Any?> = resultLiveData

    val events = MutableLiveData<Any?>()

    /** The step's one-off actions for the flow that hosts it. */
    val errorHandler = Channels<UiState4>(0)

    /** The name the handler logs and tracks under. */
    open val tag: String get() = javaClass.simpleName

    override val logTag: String get() = tag

    fun setState(state: Any?) = liveData.postValue(state)

    fun sendEvent(event: Any?) = events.postValue(event)

    /** Shows [message] in the screen's snackbar. */
    fun showMessage(message: HandlerMessage) = showMessage(null, App.instance.getString(message.textRes), null, false)

    /** Asks the screen to drop the focus of the field being edited. */
    fun clearFocus() = sendEvent(ClearFocus)
}

/** The state a handler starts with, before its draft is loaded (none, when no value is given). */
class InitialState : StepState {
    constructor() : super()
    constructor(value: Any?) : super(value)
}
