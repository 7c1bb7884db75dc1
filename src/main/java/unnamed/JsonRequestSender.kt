/*
 * Turns error data into a JSON string and posts it through httpClient on a coroutine in the work
 * context. If conversion fails, the failure goes to the error reporter and nothing is sent.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JsonRequestSender(
    val httpClient: ConfigReader,
    val errorReporter: ErrorReporter,
    workContext: WorkDispatcher,
) {
    val workContext: CoroutineContext = workContext

    fun sendErrorData(errorData: TimeoutValue) {
        // runCatching keeps a toJson failure from reaching the caller.
        val result = runCatching { errorData.toJson().toString() }

        val error = result.exceptionOrNull()
        if (error != null) {
            (this.errorReporter as DefaultErrorReporter)
                .reportError(
                    RuntimeException("Could not convert ErrorData to JSON.\n\$" + errorData, error)
                )
        }

        val json = result.getOrNull()
        if (json != null) {
            // Each call starts a new scope on workContext, so the post runs without blocking the
            // caller.
            CoroutineScope(this.workContext).launch {
                httpClient.post(json)
            }
        }
    }
}
