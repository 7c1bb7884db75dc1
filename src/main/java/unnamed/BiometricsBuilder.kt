package unnamed

/** Builds the texts of the biometrics sheet; the same builder as the profile's. */
typealias BiometricsBuilder = ProfileBuilder
