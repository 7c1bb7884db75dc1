/*
 * Suspendable block that collects the flow host into StateCollector(request, 1) and finishes with
 * Unit once collection ends.
 */
package unnamed

/**
 * Coroutine body that collects [flow] into a collector bound to [request].
 */
public class DelayedSendCoroutine(
    @JvmField public val flow: CoroutineHost,
    @JvmField public val request: RequestState,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    public var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(completion as CoroutineContinuation, coroutineScope) as DelayedSendCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation =
        DelayedSendCoroutine(flow, request, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            // Any label other than 0 or 1 means the body was resumed without first being started.
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val collector = StateCollector(request, 1)
            // The label is set before collect so that a resume after suspension takes the state 1
            // branch, which only checks the result and returns Unit.
            label = 1
            if (FlowSupport.collect(flow, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
