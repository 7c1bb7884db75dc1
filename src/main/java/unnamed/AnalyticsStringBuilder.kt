package unnamed

/** The analytics text normaliser PriceCalculator (kind 14) is given. */
typealias AnalyticsStringBuilder = AnalyticsText
