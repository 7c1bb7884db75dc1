/*
 * Turns the platform MeasurementManager's callback-style calls into suspend functions.
 * getApiStatus, registerSource and registerTrigger each suspend inside
 * suspendCancellableCoroutine. Each calls the manager with an InlineExecutor and a
 * ContinuationReceiver wrapping the continuation, then stays suspended until that continuation is
 * resumed.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementRegistrar(context: Context) {
    /**
     * Looked up once at construction and shared by getApiStatus, registerSource and
     * registerTrigger.
     */
    @JvmField
    val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * The Int the continuation is resumed with becomes the return value; cancelling the caller
     * ends the wait, but nothing here cancels the platform request.
     */
    public suspend fun getApiStatus(): Int {
        return suspendCancellableCoroutine<Int> { continuation ->
            val manager: MeasurementManager = measurementManager
            manager.getMeasurementApiStatus(InlineExecutor(1), ContinuationReceiver(continuation))
        }
    }

    /**
     * inputEvent may be null and is passed through as-is with attributionSource; any resumed value
     * is discarded because the function returns Unit.
     */
    public suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            val manager: MeasurementManager = measurementManager
            manager.registerSource(attributionSource, inputEvent, InlineExecutor(1), ContinuationReceiver(continuation))
        }
    }

    /**
     * Registers triggerUri in the same way, suspending until the continuation is resumed.
     */
    public suspend fun registerTrigger(triggerUri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            val manager: MeasurementManager = measurementManager
            manager.registerTrigger(triggerUri, InlineExecutor(1), ContinuationReceiver(continuation))
        }
    }

    public suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            RequestConverters.convertWebSourceRequest()
            throw NullPointerException()
        }
    }

    public suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            RequestConverters.convertWebTriggerRequest()
            throw NullPointerException()
        }
    }

    public suspend fun deleteRegistrations(request: DeletionRequestData) {
        suspendCancellableCoroutine<Any> {
            RequestConverters.convertDeletionRequest()
            throw NullPointerException()
        }
    }
}
