package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AbstractViewModel {
    /**
     * Runs [block] in [handler]'s scope; a failure other than cancellation goes to [onError]. Bit 0
     * of [mask] leaves out [key], as compiled callers pass defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(handler: ColorPickerHandler, key: Any?, block: suspend () -> Any?, onError: ((Throwable) -> Unit)?, mask: Int): Job =
        handler.scope.launch {
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e)
            }
        }
}
