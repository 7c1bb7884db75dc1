/*
 * Implements a three-argument suspend lambda that emits to a flow collector whether any element of
 * a values array is true. invoke builds a fresh instance that holds the collector and the array,
 * then runs invokeSuspend on it. The label field drives a two-state machine: state 0 computes the
 * result and starts the emit, and state 1 is where a suspended emit resumes.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class AnyTrueSuspend(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    var collector: FlowCollector<Boolean>? = null

    var values: Array<Any?>? = null

    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val collector = o as FlowCollector<Boolean>
        val values = o1 as Array<Any?>
        @Suppress("UNCHECKED_CAST")
        val completion = o2 as Continuation<Any?>

        return AnyTrueSuspend(3, completion).also { next ->
            next.collector = collector
            next.values = values
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)

                val collector = this.collector!!

                val flags = this.values as Array<Boolean>

                // any returns false for an empty array, so an empty array emits false.
                val anyTrue = flags.any { it }

                // Set before the emit starts so that, if emit suspends, the resume enters state 1
                // and does not emit a second time.
                this.label = 1

                if (suspend { collector.emit(anyTrue) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }

            1 -> {
                // Rethrows any failure that the suspended emit resumed with.
                ResultKt.throwOnFailure(result)

            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
