package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

class StatusFlowCollector(private val owner: StatusOwner) {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun collectStatus() {
        val flow = FlowSources.observe(OwnerSelector(7, owner))
        // The mapper is cast to a plain suspend function so mapLatest accepts it.
        val status = StatusMapper(owner, null) as suspend (Any?) -> Any?
        // Only the latest value is mapped; a newer one cancels the running mapping
        val mapped = flow.mapLatest(status)
        // Collection suspends until the flow completes or the caller is cancelled.
        mapped.collect(StatusCollector(owner))
    }
}
