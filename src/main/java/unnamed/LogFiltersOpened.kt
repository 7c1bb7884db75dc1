package unnamed

/** Reports to analytics that the user opened the filters of a search. */
fun AppPreferences.logFiltersOpened() {
    AnalyticsEventBus.trackEvent("filters_opened")
}
