package unnamed

import java.util.function.Supplier

/** Supplies the CollectionFlags FlagResolver reads. */
object CollectionConfig {
    @JvmField
    val supplier: Supplier<CollectionFlags> = Supplier { CollectionFlags() }
}
