package unnamed

/** The account screen has shown the highlight of [feature]. */
data class FeatureHighlighted(val feature: Any?)

/** Tells the highlight store that [feature]'s highlight has been shown. */
fun AdvertAnalyticsViewModel.onFeatureHighlighted(feature: Any?) = highlightStore.post(FeatureHighlighted(feature))
