package unnamed

import java.util.function.Supplier

/** Supplies the AudienceFlags FlagResolver reads. */
object AudienceConfig {
    @JvmField
    val supplier: Supplier<AudienceFlags> = Supplier { AudienceFlags() }
}
