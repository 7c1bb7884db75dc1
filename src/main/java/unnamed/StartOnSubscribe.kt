package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts sharing once the first subscriber arrives and never stops it: emits START the first
 * time [subscriptionCount] goes above zero.
 */
class StartOnSubscribe(
    private val subscriptionCount: StateFlow<Int>,
    completion: Any?,
) : suspend (FlowCollector<SharingCommand>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SharingCommand>) {
        var started = false
        subscriptionCount.collect { count ->
            if (count > 0 && !started) {
                started = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}
