/*
 * Runs a suspend block on the default dispatcher and hands its result to the owning view model.
 * Failures other than cancellation are logged and mapped to an error message. The given state is
 * published at the end in every case.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SafeRunLambda<T : Any>(
    private val owner: BaseViewModel2<ViewState>,
    private val onError: ((Throwable) -> ErrorMessage?)?,
    private val state: ActivityResult,
    private val block: suspend () -> T,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Only a block that completes reaches onResult. When an onError mapper is present, its
            // message goes to setError, even if that message is null.
            val result = withContext(Dispatchers.Default) { block() }
            owner.onResult(result)
        } catch (error: Throwable) {
            // Cancellation is swallowed; the state is still published below
            if (error !is CancellationException) {
                owner.logger.w(owner.tag(), error)
                onError?.let { handler ->
                    val message = handler(error)
                    owner.setError(message)
                }
            }
        }
        finish()
    }

    private suspend fun finish() {
        // NonCancellable lets the state be published even when the calling coroutine has been
        // cancelled.
        withContext(owner.ioDispatcher + NonCancellable) {
            publishState(owner, state)
        }
    }
}
