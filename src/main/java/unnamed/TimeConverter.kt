/*
 * Converts a count between DurationUnits through their TimeUnits, which truncates; for example,
 * 1500 milliseconds converted to seconds gives 1.
 */
package unnamed

open class TimeConverter {
    companion object {
        @JvmStatic
        fun convert(
            value: Long,
            sourceUnit: DurationUnit,
            targetUnit: DurationUnit,
        ): Long = targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }
}
