/*
 * Runs as a suspend lambda on a V30 receiver: it builds a stream from a SourceReader over the flow
 * source and collects it into a ControllerCollector that holds the controller and that receiver. n
 * makes a fresh instance carrying the receiver, invoke passes it through n and then starts it with
 * q, and q is a two-state machine keyed on label.
 */
package unnamed

import kotlin.jvm.functions.Function2

class CollectingSuspendLambda(private val flowSource: StateFlowSource, private val collector: AnimatableController, completion: ResumeCallback<*>?) : kc2(2, completion), Function2<V30, ResumeCallback<Any>, Any> {

    /**
     * Set only by n; q reads it as the V30 scope on first entry.
     */
    var receiver: Any? = null

    // 0 before the collection starts, 1 once it has been started
    var label = 0

    /**
     * Returns a new instance so each call gets its own label and receiver, leaving this one
     * untouched.
     */
    override fun n(completion: ResumeCallback<*>?, value: Any?): ResumeCallback<*> {
        val collecting = CollectingSuspendLambda(flowSource, collector, completion)
        collecting.receiver = value
        return collecting
    }

    override fun invoke(p1: V30, p2: ResumeCallback<Any>): Any {
        return (n(p2, p1) as CollectingSuspendLambda).q(Unit)
    }

    override fun q(result: Any): Any {
        val suspended = W30.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after collectTo suspended: a failed result is rethrown here, otherwise the
            // lambda finishes with Unit.
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            val scope = receiver as V30
            val stream = StreamFactory.fromReader(SourceReader(flowSource, 4))
            val target = ControllerCollector(collector, 3, scope)
            // Set before collectTo so that a resume after suspension takes the label-1 branch
            // instead of starting a second collection.
            label = 1
            if (stream.collectTo(target, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

}
