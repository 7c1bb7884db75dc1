/*
 * Turns callback results into a suspended coroutine: a response resumes it with the HttpResponse,
 * and a failure or an error resumes it with the exception.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CallbackAdapter(
    continuation: ResumableContinuationImpl<Any>,
    private val kind: Int,
) : ResponseCallback, ExceptionCallback {

    private val continuation: ResumableContinuation<Any> = continuation

    override fun onFailure(call: ApiCall, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onError(ex: Exception) {
        // Every kind resumes with the exception in the same way.
        when (kind) {
            0 -> continuation.resumeWithException(ex)
            else -> continuation.resumeWithException(ex)
        }
    }

    override fun onResponse(call: ApiCall, response: HttpResponse) {
        continuation.resume(response)
    }
}
