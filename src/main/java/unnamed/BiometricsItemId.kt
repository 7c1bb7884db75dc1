package unnamed

/** The rows of the biometrics sheet, in the order they are shown. */
class BiometricsItemId private constructor(name: String) : ItemId(name) {
    companion object {
        @JvmField val TOP_SPACING = BiometricsItemId("TOP_SPACING")
        @JvmField val HEADER_SPACING = BiometricsItemId("HEADER_SPACING")
        @JvmField val ON = BiometricsItemId("ON")
        @JvmField val OFF = BiometricsItemId("OFF")
        @JvmField val HEADER = BiometricsItemId("HEADER")
        @JvmField val DIVIDER = BiometricsItemId("DIVIDER")
    }
}
