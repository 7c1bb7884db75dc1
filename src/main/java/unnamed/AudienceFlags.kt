package unnamed

/** Whether analytics evaluates audiences on the device. */
class AudienceFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.audience.enabled", false)
    }
}
