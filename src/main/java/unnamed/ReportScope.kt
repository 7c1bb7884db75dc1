/*
 * Turns measurement registration and deletion calls into futures by starting a coroutine for each
 * call. Every method builds a scope on the shared dispatcher and hands CoroutineUtils.future a
 * coroutine object that holds this instance and the call's input. It then wraps the result with
 * AppContext.asFuture, so callers get a future instead of suspending.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class ReportScope(
    val measurementManager: MeasurementRegistrar,
) {
    fun deleteRegistrations(deletionRequest: DeletionRequest) = AppContext.asFuture(run {
            CoroutineUtils.future(
                Coroutines.scopeOf(AppDispatchers.shared),
                null,
                InvokeSuspendLambda(this, deletionRequest, null),
                3,
            )
        },
    )

    /**
     * Status takes no input, so only this instance is passed to the coroutine.
     */
    fun getStatus() = AppContext.asFuture(run {
            CoroutineUtils.future(
                Coroutines.scopeOf(AppDispatchers.shared),
                null,
                StatusCoroutine(this, null),
                3,
            )
        },
    )

    /**
     * The input event may be null and is passed on as given.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?) = AppContext.asFuture(run {
            CoroutineUtils.future(
                Coroutines.scopeOf(AppDispatchers.shared),
                null,
                RegisterSourceCoroutine(this, attributionSource, event, null),
                3,
            )
        },
    )

    fun registerTrigger(trigger: Uri) = AppContext.asFuture(run {
            CoroutineUtils.future(
                Coroutines.scopeOf(AppDispatchers.shared),
                null,
                UriFetchCoroutine(this, trigger, null),
                3,
            )
        },
    )

    fun registerWebSource(request: WebSourceRequest) = AppContext.asFuture(run {
            CoroutineUtils.future(
                Coroutines.scopeOf(AppDispatchers.shared),
                null,
                RefreshCoroutine2(this, request, null),
                3,
            )
        },
    )

    fun registerWebTrigger(request: WebTriggerRequest) = AppContext.asFuture(run {
            CoroutineUtils.future(
                Coroutines.scopeOf(AppDispatchers.shared),
                null,
                ReportCoroutine(this, request, null),
                3,
            )
        },
    )
}
