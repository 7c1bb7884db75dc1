package unnamed

/** Whether analytics tracks sessions. */
class SessionFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.session.enabled", true)
    }
}
