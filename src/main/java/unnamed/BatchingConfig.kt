package unnamed

import java.util.function.Supplier

/** Supplies the BatchingFlags FlagResolver reads. */
object BatchingConfig {
    @JvmField
    val supplier: Supplier<BatchingFlags> = Supplier { BatchingFlags() }
}
