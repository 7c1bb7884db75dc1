package unnamed

import java.util.function.Supplier

/** Supplies the ConsentFlags FlagResolver reads. */
object ConsentConfig {
    @JvmField
    val supplier: Supplier<ConsentFlags> = Supplier { ConsentFlags() }
}
