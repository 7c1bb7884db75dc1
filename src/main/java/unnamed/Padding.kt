/*
 * Holds a four-sided padding value and the named spacing values that layouts use.
 */
package unnamed

/** Padding on four sides in dp; the companion holds the app's standard paddings in dp. */
data class Padding(val start: Int, val top: Int, val end: Int, val bottom: Int) {
    /**
     * Unlike the Int fields, these constants are Floats in dp. Many names share one value; for
     * example, standard, default, DEFAULT and END are all 16, so changing one of them leaves the
     * others unchanged.
     */
    companion object {
        const val standard = 16f
        const val medium = 12f
        const val large = 24f
        const val small = 8f
        const val horizontal = 16f
        const val vertical = 12f
        const val default = 16f
        const val DEFAULT = 16f
        const val DEFAULT_VALUE = 16f
        const val END = 16f
        const val tag = 4f
        const val icons = 8f
        const val feature = 8f
        const val defaultMargin = 16f
        const val compact = 4f
        const val loose = 24f
        const val card = 16f
        const val backButton = 40f
        const val titleSpace = 16f
        const val tagSpace = 8f
        const val stringIdSpace = 8f
        const val labelSpace = 8f
        const val keySpace = 8f
        const val idSpace = 8f
    }
}
