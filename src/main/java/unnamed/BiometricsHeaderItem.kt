package unnamed

/** The explanation header of the biometrics sheet. */
data class BiometricsHeaderItem(val title: HeaderContent) : BiometricsItem(BiometricsItemId.HEADER)
