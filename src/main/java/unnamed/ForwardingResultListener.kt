/*
 * Resumes the waiting coroutine with the result cast to Event2; any other result throws.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

class ForwardingResultListener(
    private val continuation: CancellableContinuation<Event2>
) : ResultListener {

    override fun onResult(result: Any?) {
        continuation.resumeWith(Result.success(result as Event2))
    }
}
