/*
 * Runs one suspending gesture loop on the ArgsHolder12 scope that create stores in
 * externalReceiver. The action is wrapped in a FunctionAdapter and a GestureBlock and handed to
 * GestureLoops.repeatGestures. The label tells a resumed run whether it is past that call.
 */
package unnamed

class FlowCollectCoroutine(val receiver: GestureOwner, val action: () -> Unit, completion: Continuation) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var externalReceiver: Any? = null
    var label = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        val suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED
        val n: Any?

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set by create from the value argument; a different type here throws
                // ClassCastException.
                val pointerScope = externalReceiver as ArgsHolder12
                val callbackWrapper = FunctionAdapter(action, 4)
                // Set before the call so a suspended repeatGestures resumes into the label 1
                // branch.
                label = 1
                val repeatingCallback = GestureBlock(callbackWrapper, null)
                n = GestureLoops.repeatGestures(pointerScope, repeatingCallback, this)

                if (n == suspendedResult) {
                    return suspendedResult
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }

    override fun create(
        completion: Continuation,
        `value`: Any?,
    ): Continuation {
        val resumedInstance = FlowCollectCoroutine(receiver, action, completion)
        // invoke relies on this field being set before invokeSuspend runs.
        resumedInstance.externalReceiver = value
        return resumedInstance
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val pointerScope = p1 as ArgsHolder12
        return (create(p2 as Continuation, pointerScope) as FlowCollectCoroutine).invokeSuspend(Unit)
    }
}
