/*
 * Hands a pending result to the collector once, as a primary or secondary event, then clears the
 * holder even when no collector is given.
 */
package unnamed

suspend fun applyResultSuspend(
    holder: StateHolder<PendingResult?>,
    useFirst: Boolean,
    callback: ResultCollector?
) {
    holder.value?.let { result ->
        val event: ResultEvent = if (useFirst) PrimaryResultEvent(result) else SecondaryResultEvent(result)
        callback?.collect(event)
        holder.value = null
    }
}
