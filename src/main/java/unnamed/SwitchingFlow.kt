/*
 * A flow that collects upstream in one of four ways chosen by mode, with argument cast to the type
 * that mode expects. Mode 0 and any unlisted mode wrap the collector in a SuspendDispatcher with
 * code 0 or 4; mode 2 wraps it in a CoroutineStep.
 */
package unnamed

import kotlin.jvm.functions.Function2

class SwitchingFlow(
    val upstream: ValueFlow,
    val argument: Any?,
    val mode: Int
) : ValueFlow {

    override suspend fun collect(collector: ValueCollector) {
        when (mode) {
            0 -> upstream.collect(SuspendDispatcher(collector, 0, argument as UiNode?))
            1 -> {
                // A failure returned by collectCatching is handed, with the collector, to the
                // TriFunction.
                val failure = AdvertiserTypeMapper.collectCatching(upstream, collector) as Throwable?
                if (failure != null) {
                    (argument as TriFunction).apply(collector, failure)
                }
                return
            }
            2 -> upstream.collect(CoroutineStep(
                TextConfig(0),
                collector,
                argument as Function2<in Any?, in Any?, Any?>?
            ))
            else -> upstream.collect(SuspendDispatcher(collector, 4, argument as FlowTransform?))
        }
    }
}
