/*
 * Coroutine body that takes a CoroutineHost as its receiver, wraps block in a
 * BooleanFlowCollector, and passes it to host.execute, then completes with Unit. create copies
 * block into a new instance and stores the host in scope, and invoke runs that instance. If
 * execute suspends, the machine resumes in branch 1, which only rethrows a failed result.
 */
package unnamed

class SuspendLaunchLambda(
    val block: Function1<Any?, Any?>,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineHost, Continuation<Unit>, Any?> {
    var label = 0
    var scope: Any? = null

    override fun invoke(
        p1: CoroutineHost,
        p2: Continuation<Unit>,
    ): Any? = (create(p2, p1) as SuspendLaunchLambda).invokeSuspend(Unit)

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<Unit> {
        val cont = SuspendLaunchLambda(block, completion as Continuation<Unit>)
        cont.scope = value
        return cont
    }

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val host = this.scope as CoroutineHost
                val collector = BooleanFlowCollector(this.block, null)
                // The label is set before execute so that resumption after a suspension lands in
                // branch 1.
                this.label = 1
                if (host.execute(collector, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                Unit
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
}
