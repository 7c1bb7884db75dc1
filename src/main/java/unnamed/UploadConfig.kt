package unnamed

import java.util.function.Supplier

/** Supplies the UploadFlags FlagResolver reads. */
object UploadConfig {
    @JvmField
    val supplier: Supplier<UploadFlags> = Supplier { UploadFlags() }
}
