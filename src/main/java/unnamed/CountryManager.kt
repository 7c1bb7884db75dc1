package unnamed

/** The app's country manager is FeatureFlags (the component's countryManager); setCountry switches the site. */
typealias CountryManager = FeatureFlags
