/*
 * Suspend lambda whose invoke treats its argument as the continuation. invoke builds a fresh
 * instance bound to that continuation and runs its body at once with Unit, and invokeSuspend steps
 * through its states by label.
 */
package unnamed

import kotlin.Unit

class ResumeSuspendFunction(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function1<Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?): Any? {
        val continuation = o as Continuation<Any?>
        return ResumeSuspendFunction(1, continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                label = 1
                throw NullPointerException()
            }

            // At label 1 a failed result passed back in is rethrown; otherwise the lambda
            // completes with Unit, and any other label throws IllegalStateException.
            1 -> {
                throwOnFailure(result)
                return Unit
            }

            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }
    }
}
