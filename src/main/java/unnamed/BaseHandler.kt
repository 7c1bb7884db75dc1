package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the screen handlers that view models hold: [stateHolder] carries the screen state,
 * [eventHolder] the one-off events for the screen, and work runs in the owner's [scope].
 */
abstract class BaseHandler(
    state: Any?,
    events: Any? = null,
    val extraEvents: Any? = null,
    val scope: CoroutineScope,
    val dispatchers: Any? = null,
) {
    @Suppress("UNCHECKED_CAST")
    val stateHolder: MutableLiveData<Any?> = state as MutableLiveData<Any?>

    @Suppress("UNCHECKED_CAST")
    val eventHolder: MutableLiveData<Any?> = (events ?: MutableLiveData<Any?>()) as MutableLiveData<Any?>

    val analytics: AnalyticsListener = AnalyticsEventBus

    val tracker: AnalyticsListener get() = analytics

    open fun getHandlerName(): String = javaClass.simpleName

    open fun tag(): String = getHandlerName()

    fun setState(value: Any?) = stateHolder.postValue(value)

    fun showState(value: Any?) = setState(value)

    fun sendEvent(event: Any?) = eventHolder.postValue(event)

    /** Reports a handler event to analytics under its name. */
    fun track(event: Enum<*>) = analytics.trackEvent(event.name)

    fun emitEvent(event: Any?) = sendEvent(event)

    fun observeStates(owner: LifecycleOwner, observer: Observer<Any?>) = stateHolder.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = eventHolder.observe(owner, observer)

    /** Runs [block] in [scope]; a failure goes to [onError] instead of the scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e)
            }
        }

    /** True while no state has been set yet, so the first load is still to be done. */
    fun shouldLoadInitially(): Boolean = stateHolder.value == null

    fun launchSafely(dispatcher: suspend CoroutineScope.() -> Unit, action: ((Throwable) -> Unit)? = null): Job =
        launch(dispatcher, action)

    fun launchTask(task: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        launch(task, onError)

    /** The result of [block], given no sooner than [millis] after the start, so a spinner does not flash. */
    suspend fun <T> withMinDuration(millis: Long, block: suspend () -> T): Result<T> {
        val start = System.currentTimeMillis()
        val result = runCatching { block() }
        val left = millis - (System.currentTimeMillis() - start)
        if (left > 0) delay(left)
        return result
    }

    suspend fun <T> runWithMinDuration(millis: Long, block: suspend () -> T): Result<T> =
        withMinDuration(millis, block)

    /** Runs [block]; if it fails, waits [millis] and runs it once more. */
    suspend fun <T> retryWithDelay(millis: Long, block: suspend () -> T): T =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            delay(millis)
            block()
        }
}
