package unnamed

/** The app's analytics, as the account screen reports through its highlight view model. */
val AdvertAnalyticsViewModel.analytics: AnalyticsListener
    get() = AnalyticsEventBus

fun AnalyticsListener.trackFeaturedAdsOpened() = trackEvent("featured_ads_opened")

fun AnalyticsListener.trackBoostsOpened() = trackEvent("boosts_opened")
