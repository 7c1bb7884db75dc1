package unnamed

import java.util.function.Supplier

/** Supplies the SchedulingFlags FlagResolver reads. */
object SchedulingConfig {
    @JvmField
    val supplier: Supplier<SchedulingFlags> = Supplier { SchedulingFlags() }
}
