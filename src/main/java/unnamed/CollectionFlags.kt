package unnamed

/** Whether analytics collects events. */
class CollectionFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.collection.enabled", true)
    }
}
