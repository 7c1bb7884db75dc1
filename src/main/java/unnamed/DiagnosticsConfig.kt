package unnamed

import java.util.function.Supplier

/** Supplies the DiagnosticsFlags FlagResolver reads. */
object DiagnosticsConfig {
    @JvmField
    val supplier: Supplier<DiagnosticsFlags> = Supplier { DiagnosticsFlags() }
}
