package unnamed

/**
 * One analytics setting FlagResolver reads. Without a Play services flag store on the device
 * (nothing here serves one), [read] gives the setting's default.
 */
class MeasurementFlag(val name: String, private val defaultValue: Any) {
    fun read(): Any = defaultValue
}
