/*
 * Combines the latest values of several sources. One job per source sends indexed values into a
 * shared channel. Once every source has produced a value, each received batch calls the combiner
 * with all current values. The loop returns when receiving fails, and returns at once if there are
 * no sources.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun LaunchScope.combineLatestSources(
    sources: Array<SourceFlow>,
    resultProvider: () -> Array<Any?>?,
    combiner: TriFunction,
    scope: ValueCollector,
) {
    val marker = FlowMarkers.UNSET
    val size = sources.size
    if (size == 0) return
    val latest = arrayOfNulls<Any>(size)
    // Every slot starts as the UNSET marker, and pendingSources counts the slots still holding it.
    ArrayOpsKt.fillObjects(latest, marker, 0, size)
    val channel = ChannelFactory.create(size, 6, null)
    val runOn = AtomicInteger(size)
    var i = 0
    while (i < size) {
        DraftScreenKt.launch(this, null, null, ParallelJobRunner(sources, i, runOn, channel, null), 3)
        i++
    }
    val idleProgress = ByteArray(size)
    var pendingSources = size
    var currentProgress = 1.toByte()
    while (true) {
        var received = channel.receiveCatching().holder
        if (received is ChannelFailure) received = null
        var indexedValue = received as IndexedValue<*>? ?: return
        while (true) {
            val index = indexedValue.index
            val oldValue = latest[index]
            latest[index] = indexedValue.value
            if (oldValue === marker) {
                pendingSources--
            }
            // A batch ends when the channel is empty or a source sends twice in one round. For
            // example, with A=1 then A=2 in one round, the combiner sees only A=2.
            if (idleProgress[index] == currentProgress) break
            idleProgress[index] = currentProgress
            var next = channel.tryReceive().holder
            if (next is ChannelFailure) next = null
            indexedValue = next as IndexedValue<*>? ?: break
        }
        if (pendingSources == 0) {
            val values = resultProvider()
            // If resultProvider returns null, the combiner receives the live latest buffer itself
            // rather than a copy.
            if (values == null) {
                combiner.apply(scope, latest)
            } else {
                ArrayOpsKt.copyObjectRangeFrom(0, 0, 14, latest, values)
                combiner.apply(scope, values)
            }
        }
        currentProgress++
    }
}
