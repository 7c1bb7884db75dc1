package unnamed

typealias EmailUtils = FeatureManager
