package unnamed

/** The rows of the biometrics sheet, in the order they are shown. */
enum class BiometricsItemId {
    TOP_SPACING,
    HEADER_SPACING,
    ON,
    OFF,
}
