package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Runs [block], a suspend block taking only its continuation, in the view model's scope (skipped
 * while a task under the same [key] is running); a failure goes to [onError] instead of the
 * scope, or to the scope when there is none.
 */
@Suppress("UNCHECKED_CAST")
fun BaseViewModel2.launchSafely(key: ActionHandler?, block: Function1<*, Any?>, onError: ((Throwable) -> Unit)?) =
    launchTask(key, {
        try {
            (block as suspend () -> Any?).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (onError == null) throw e
            onError(e)
        }
    })

fun BaseViewModel2.launchSafely(block: Function1<*, Any?>, onError: (Throwable) -> Unit) = launchSafely(null, block, onError)

fun BaseViewModel2.launchAction(block: Function1<*, Any?>, onError: (Throwable) -> Unit) = launchSafely(null, block, onError)

/** The same launch called with the view model first and its defaults mask last, as decompiled callers do;
 * bit 4 of [mask] leaves out [onError]. */
fun BaseViewModel2.Companion.launchSafely(
    viewModel: BaseViewModel2,
    key: ActionHandler?,
    block: Function1<*, Any?>,
    onError: ((Throwable) -> Unit)?,
    mask: Int,
) = viewModel.launchSafely(key, block, if (mask and 4 != 0) null else onError)
