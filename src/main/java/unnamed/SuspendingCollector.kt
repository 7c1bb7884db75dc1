package unnamed

class SuspendingCollector(val collectorHolder: CollectorOwner) : suspend (ValueCollector) -> Unit {
    override suspend fun invoke(collector: ValueCollector) {
        // Produce the value on the holder's dispatcher, then pass it to the collector
        val result = AdvertiserTypeMapper.runOn(collectorHolder.dependencies.dispatcher, BooleanSuspendLambda(2, null))
        collector.emit(result)
    }
}
