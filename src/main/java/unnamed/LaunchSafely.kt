package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Runs [block], a suspend block taking only its continuation, in the view model's scope; a
 * failure goes to [onError] instead of the scope.
 */
@Suppress("UNCHECKED_CAST")
fun BaseViewModel2.launchSafely(block: Function1<*, Any?>, onError: (Throwable) -> Unit) =
    launchTask(null, {
        try {
            (block as suspend () -> Any?).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    })

fun BaseViewModel2.launchAction(block: Function1<*, Any?>, onError: (Throwable) -> Unit) = launchSafely(block, onError)
