package unnamed

import java.util.function.Supplier

/** Supplies the MeasurementFlags2 FlagResolver reads. */
object MeasurementConfig {
    @JvmField
    val supplier: Supplier<MeasurementFlags2> = Supplier { MeasurementFlags2() }
}
