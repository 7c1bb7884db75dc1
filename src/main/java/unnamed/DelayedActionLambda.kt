/*
 * Suspend lambda over a CoroutineScope written as a state machine. invoke makes a fresh instance
 * through create and runs it. In state 0 it builds CallbackArgs from timeoutConfig.amount and
 * passes target and those args to theScope.apply, returning COROUTINE_SUSPENDED if that call
 * suspends. In state 1 it only rethrows a failed resume result, then returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class DelayedActionLambda(val theScope:TriFunction, val target:DelayedDensity, val timeoutConfig:Settings2, completion: Continuation<*>?) :
    SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(completion, scope) as DelayedActionLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        DelayedActionLambda(theScope, target, timeoutConfig, completion)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                val le = CallbackArgs(timeoutConfig.amount)
                // label is advanced before the call, so a resume after suspension enters state 1
                // instead of repeating apply.
                label = 1
                if (theScope.apply(target, le, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtil.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
