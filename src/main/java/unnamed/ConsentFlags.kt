package unnamed

/** Whether analytics honours the stored consent settings. */
class ConsentFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.consent.enabled", true)
    }
}
