package unnamed

/** Maps values by feature flags; [kind] picks the mapping. */
class FeatureMapper(val features: Any?, val kind: Int)
