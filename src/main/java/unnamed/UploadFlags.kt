package unnamed

/** Whether analytics uploads at all. */
class UploadFlags {
    companion object {
        @JvmField
        val enabled = MeasurementFlag("measurement.upload.enabled", true)
    }
}
