package unnamed

/** The feature switches and remote config the account menu and landing sheet handlers read. */
typealias PreferencesHelper = FeatureManager
