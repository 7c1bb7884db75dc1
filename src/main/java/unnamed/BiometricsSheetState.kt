package unnamed

/** The rows the biometrics sheet shows. */
data class BiometricsSheetState(val items: List<BiometricsItem>)
