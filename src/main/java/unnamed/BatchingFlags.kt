package unnamed

/** Whether analytics uploads several bundles at once. */
class BatchingFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.upload.batching.enabled", false)
    }
}
