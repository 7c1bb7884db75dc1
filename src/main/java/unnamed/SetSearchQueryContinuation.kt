/*
 * Acts as a two-argument suspend lambda that stores a new TextInputState holding query into the
 * SearchState it receives. invoke makes a copy bound to that state and runs it at once.
 * invokeSuspend never suspends, and it rethrows a failed result before the write.
 */
package unnamed

class SetSearchQueryContinuation(
    @JvmField val query: String,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var receivedValue: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val state = p1 as SearchState
        return (create(p2 as CoroutineContinuation, state) as SetSearchQueryContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val continuation = SetSearchQueryContinuation(query, completion)
        continuation.receivedValue = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val state = receivedValue as SearchState
        state.textInputState = TextInputState(query)
        return Unit
    }
}
