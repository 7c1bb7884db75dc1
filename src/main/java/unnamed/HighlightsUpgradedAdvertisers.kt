package unnamed

/** Upgraded advertisers' adverts get their own card border where the site runs upgrades (the default site). */
fun AppConfig.Companion.highlightsUpgradedAdvertisers(): Boolean = RegionUtils.isSupported()
