package unnamed

/** How often analytics schedules an upload. */
class SchedulingFlags {
    companion object {
        @JvmField
        val intervalMillis = MeasurementFlag("measurement.upload.scheduling.interval", 3600000L)
    }
}
