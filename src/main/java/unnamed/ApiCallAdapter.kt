/*
 * Turns an HTTP call into a service method result through the source adapter. With arity 0 the
 * adapted value is returned as is. Otherwise the last argument is taken as the suspend frame, and
 * the adapted call is enqueued with a cancellable waiter whose result is returned.
 */
package unnamed

class ApiCallAdapter(
    requestFactory: RequestBuilderFactory,
    scope: CallFactory,
    kind: ResponseConverter,
    val source: ServiceCallAdapter,
    val arity: Int
) : ServiceMethod(requestFactory, scope, kind) {
    override fun perform(call: HttpCall, args: Array<Any?>): Any? = when (arity) {
        0 -> source.adapt(call)
        else -> {
            val apiCall = source.adapt(call) as ApiCall
            val frame = args[args.size - 1] as SuspendFrame
            try {
                // Suspends until the enqueued call resumes the continuation
                val continuation = CancellableWaiter(1, ContinuationUtils.intercepted(frame))
                continuation.initCancellability()
                // Cancelling the waiting coroutine runs the handler bound to this call.
                continuation.invokeOnCancellation(CancelHandler(apiCall, 2))
                apiCall.enqueue(CallbackAdapter(continuation, 1))
                continuation.getResult()
            } catch (e: Exception) {
                ItemId.suspendAndThrow(e, frame)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }
}
