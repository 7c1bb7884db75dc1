/*
 * Runs a suspendable loop that keeps awaiting the next pointer event through the scope's d call in
 * the Initial pass and reports each event to modifyInteractionState. invoke builds a fresh
 * instance through n, which stores the scope in awaitScope, and starts it with q. Each time the
 * loop parks on d, label is 1, so a resume goes back into the loop with the new event as its
 * result.
 */
package unnamed

class BooleanFlowCollector(
    val modifyInteractionState: (Boolean) -> Unit,
    completion: MX<Any?>,
) : KK1(completion), Function2<pc2, MX<Any?>, Any?> {

    var label = 0
    var awaitScope: Any? = null

    override fun invoke(scope: pc2, completion: MX<Any?>): Any? {
        (n(completion, scope) as BooleanFlowCollector).q(Unit)
        // q only leaves by suspending or by throwing, so returning COROUTINE_SUSPENDED here
        // matches what q gives back.
        return W30.COROUTINE_SUSPENDED
    }

    override fun n(mx: MX<Any?>, o: Any?): MX<Any?> {
        val collector = BooleanFlowCollector(modifyInteractionState, mx)
        collector.awaitScope = o
        return collector
    }

    // Awaits pointer events in the initial pass and reports each one to modifyInteractionState
    override fun q(o: Any?): Any? {
        val suspended = W30.COROUTINE_SUSPENDED
        var result = o
        val state = label
        val scope: pc2
        // Label 0 is the first run and 1 is a resume carrying an event; any other value throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = awaitScope as pc2
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            scope = awaitScope as pc2
            awaitScope = scope
            label = 1
            result = scope.d(jt1.Initial, this)
            if (result === suspended) {
                return suspended
            }
        }
        do {
            // A pointer-up event reports false and any other event reports true, then the loop
            // asks for the next event until d suspends.
            modifyInteractionState(!Preconditions.isPointerUp(result as it1))
            awaitScope = scope
            label = 1
            result = scope.d(jt1.Initial, this)
        } while (result !== suspended)
        return suspended
    }
}
