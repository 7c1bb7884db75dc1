/*
 * A suspending handler, written as a resumable state machine, that takes one store message and
 * acts on the store's current state. A read message calls readAndInit when the store is
 * uninitialized. It also does so when the store holds a read failure that is the same object the
 * message carries as its last state. A data state or a different failure is left alone, and a
 * final state throws. An update message goes to the store's update handler, and labels 1 and 2
 * mark which branch suspended.
 */
package unnamed

class StateFlowCollector(
    val owner: PersistentStore,
    completion: ResumeCallback<StateFlowCollector>?
) : SuspendLambda(2, completion), Function2<StoreMessage, ResumeCallback<Unit>, Any?> {
    var message: Any? = null
    var label = 0

    /**
     * The incoming message arrives as the value and is stored on the new instance for its first
     * run.
     */
    override fun create(
        completion: ResumeCallback<*>,
        value: Any?
    ) = StateFlowCollector(owner, completion as ResumeCallback<StateFlowCollector>).also { it.message = value }

    override fun invoke(
        p1: StoreMessage,
        p2: ResumeCallback<Unit>
    ) = (create(p2, p1) as StateFlowCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label

        if (currentLabel != 0) {
            // Both branches finish once their call returns, so a resume at either label only
            // checks the result and returns Unit.
            if (currentLabel != 1 && currentLabel != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val event = message as StoreMessage
            val store = owner

            if (event is ReadMessage) {
                // The label is set before any suspending call, so a resume is accepted.
                label = 1
                val state = store.state.value

                val outcome: Any? = if (state is DataState) {
                    Unit
                } else if (state is ReadFailure) {
                    // only retry when the failure is the one the reader saw last
                    if (state === event.lastState) store.readAndInit(this) else Unit
                } else if (state == UninitializedState) {
                    store.readAndInit(this)
                } else {
                    // Any other non-final state returns Unit without reading.
                    if (state is FinalState) throw IllegalStateException("Can't read in final state.")
                    Unit
                }

                if (outcome === suspended) {
                    return suspended
                }
            } else if (event is UpdateMessage) {
                label = 2
                if (PersistentStore.handleUpdate(store, event, this) === suspended) {
                    return suspended
                }
            }
        }

        // A message that is neither a read nor an update does nothing.
        return Unit
    }
}
