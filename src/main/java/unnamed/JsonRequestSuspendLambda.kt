/*
 * Posts requestBody with a JSON content type through the sender's HTTP client, and passes anything
 * thrown, including the NullPointerException from a null body, to the sender's error reporter
 * instead of letting it escape.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class JsonRequestSuspendLambda(
    val sender: JsonRequestSender,
    val requestBody: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            with(sender) {
                ConfigReader.postRequest(httpClient, requestBody!!,
                    "application/json; charset=utf-8")
            }
        }.getOrElse {
            sender.errorReporter.reportError(it)
        }
    }
}
