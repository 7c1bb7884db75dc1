package unnamed

/** Analytics flags a persisted bundle reads. */
object Flags {
    @JvmField
    val PERSIST_ARRAYS = MeasurementFlag("measurement.persisted_bundle_arrays", true)
}
