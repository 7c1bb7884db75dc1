package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Runs a handler's task (a `suspend () -> Unit`) as the body of a coroutine launched in the handler's scope. */
class WrappedTask(val task: Any, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return WrappedTask(task, completion as Continuation<Any?>, kind) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        WrappedTask(task, completion, kind).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            throwOnFailure(result)
            label = 1
            val outcome = (task as Function1<Continuation<Any?>, Any?>).invoke(this)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        } else {
            throwOnFailure(result)
        }
        return Unit
    }
}
