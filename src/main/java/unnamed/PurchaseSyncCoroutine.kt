/*
 * Runs a request on the dispatcher of the primary or the secondary client, picked by
 * preferPrimary. It then hands the result, or the caught failure, to a handler on the model's
 * context.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun purchaseSync(model: SyncModel, request: AnalyticsRequest) {
    val syncModel = model
    val syncRequest = request
    runCatching {
        val client = if (syncModel.preferPrimary) syncModel.primary.get() else syncModel.secondary.get()
        withContext(client.dispatcher, SyncRequestBlock(syncRequest, client))
    }.onFailure {
        withContext(syncModel.context, PaymentErrorCoroutine(syncModel, it))
    }.onSuccess {
        withContext(syncModel.context, PaymentFailureCoroutine(syncModel, it))
    }
}
