package unnamed

import java.util.function.Supplier

/** Supplies the SessionFlags FlagResolver reads. */
object SessionConfig {
    @JvmField
    val supplier: Supplier<SessionFlags> = Supplier { SessionFlags() }
}
