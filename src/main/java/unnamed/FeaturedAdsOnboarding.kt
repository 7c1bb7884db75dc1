package unnamed

/** The onboarding sheet of featured ads. */
typealias FeaturedAdsOnboarding = TimeOption
