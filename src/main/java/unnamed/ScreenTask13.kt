package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/** The task AccountViewModel7 launches for a screen event: kind 13 runs the e-mail login step of [handler]. */
class ScreenTask13(
    val event: ScreenEvent,
    val handler: ScreenViewModel2,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.login()
    }
}

/** The screen state the handler shows, or null before the first one. */
val ScreenViewModel2.state: Any? get() = stateHolder.value

/** Drops a one-off event still waiting to be shown. */
fun ScreenViewModel2.clearState() {
    eventHolder.postValue(null)
}

/** Runs [block] in the handler's scope; a failure is shown as a message. */
fun ScreenViewModel2.launchWithError(block: suspend (CoroutineScope) -> Unit): Job =
    launch({ block(this) }) { error -> showMessage(error) }
