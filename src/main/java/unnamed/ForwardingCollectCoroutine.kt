package unnamed

/**
 * Collects [source] into the given collector through a counting wrapper; the collection never completes.
 */
class ForwardingCollectCoroutine(val source: SharedSource) : suspend (Collector<Any?>) -> Unit {

    override suspend fun invoke(collector: Collector<Any?>) {
        // Each invocation gets its own counter starting at zero, so counts are never shared
        // between collectors.
        val counter = Counter(0)
        val forwarder = CountingCollector(counter, collector)
        source.invoke(forwarder)
    }
}
