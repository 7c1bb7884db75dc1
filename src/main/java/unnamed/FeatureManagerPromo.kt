package unnamed

/** Whether the post advert landing shows its prices as a promotion; the app runs none. */
fun FeatureManager.isPromoPriceEnabled(): Boolean = false
