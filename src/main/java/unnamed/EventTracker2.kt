package unnamed

/** Analytics of the post-advert landing sheet, as its handler tracks the user's answer. */
object EventTracker2 {
    fun trackLandingAction() = AnalyticsEventBus.trackEvent("post_advert_landing_action")
}
