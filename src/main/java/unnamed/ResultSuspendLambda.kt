package unnamed

import kotlin.coroutines.Continuation

/** Hands an activity result to the posting step that was showing when it arrived. */
class ResultSuspendLambda(
    val result: ActivityResult?,
    val handler: Any,
    val completion: Continuation<*>?,
    val kind: Int,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val payload = result?.payload
        when (kind) {
            11 -> {
                val h = handler as AddressViewModel2
                h.setLocationState(payload)
                h.refreshForm()
            }
            else -> (handler as AdvertDraftHandler).onItemClicked(payload as? ClickTag)
        }
        return Unit
    }
}

/** Hands an activity result to the existing flatmates step. */
internal class ResultSuspendLambda2(
    val result: ActivityResult?,
    val handler: ExistingFlatmatesViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        handler.onResultReceived(result?.payload as? ItemKey)
    }
}

/** Hands an activity result to the summary step's title and description actions. */
class ResultSuspendLambda3(
    val result: ActivityResult?,
    val handler: AdvertDraftHandler,
    val completion: Continuation<*>?,
    val kind: Int,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        handler.onItemClicked(result?.payload as? ClickTag)
        return Unit
    }
}
