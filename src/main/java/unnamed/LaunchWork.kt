package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] (a `suspend CoroutineScope.() -> Unit`) in the view model's scope; a failure
 * goes to [onError] when one is given.
 */
@Suppress("UNCHECKED_CAST")
fun BaseViewModel2.launchWork(block: Any, onError: Any? = null): Job =
    scope.launch {
        try {
            (block as suspend CoroutineScope.() -> Unit).invoke(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val handler = onError as? (Throwable) -> Any? ?: throw e
            handler(e)
        }
    }
