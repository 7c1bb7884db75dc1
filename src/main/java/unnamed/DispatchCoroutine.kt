/*
 * Runs a sharing coroutine whose start depends on the given strategy. The eager strategy collects
 * the source into the target at once. The lazy one first waits on the target's subscription count.
 * Any other strategy turns that count into commands and handles only the latest one.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class DispatchCoroutine(private val dispatcher: StartStrategy, private val collector: FlowSource, private val scope: SharedFlowTarget, private val value: Any?) {

    suspend operator fun invoke() {
        if (dispatcher === StartStrategies.eagerly) {
            collector.collect(scope)
            return
        }
        if (dispatcher !== StartStrategies.lazily) {
            // Repeated equal commands are dropped, so an unchanged command does not restart the
            // action.
            val commands = CoroutineUtils.distinctUntilChanged(
                dispatcher.commandsFor((scope as SubscriptionTracker).subscriptionCount())
            )
            val action = LatestCommandAction(collector, scope, value, null)
            val transform = LatestCommandTransform(action, null)
            TransformLatestFlow(transform, commands, EmptyCoroutineContext, -2, BufferOverflowMode.SUSPEND)
                .fuse(EmptyCoroutineContext, 0, BufferOverflowMode.SUSPEND)
                .collect(NoOpCollector.instance)
            return
        }
        // wait for the subscription count condition before collecting
        CoroutineUtils.firstMatching((scope as SubscriptionTracker).subscriptionCount(), SubscriptionCountCondition(2, null))
        collector.collect(scope)
    }
}
