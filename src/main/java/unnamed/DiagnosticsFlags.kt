package unnamed

/** Whether analytics reports its own diagnostics. */
class DiagnosticsFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.diagnostics.enabled", false)
    }
}
