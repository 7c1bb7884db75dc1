package unnamed

/** The biometrics sheet reads its texts through its builder. */
typealias BiometricsResources = AdvertFormFields
