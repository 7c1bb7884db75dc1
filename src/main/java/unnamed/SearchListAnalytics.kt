/*
 * Sends one analytics event per search-list click, with the event name suffixed by whether the
 * search is offered or wanted.
 */
package unnamed

/** Reports the search list's clicks to analytics, for offered or wanted searches. */
class SearchListAnalytics(private val tracker: AnalyticsListener = AnalyticsEventBus) {
    fun trackRecentSearchClick(isOffered: Boolean) = tracker.trackEvent(event("recent_search_click", isOffered))

    fun trackSuggestionClick(isOffered: Boolean) = tracker.trackEvent(event("suggestion_click", isOffered))

    fun trackSavedSearchClick(isOffered: Boolean) = tracker.trackEvent(event("saved_search_click", isOffered))

    fun trackAdvertIdSearch(isOffered: Boolean) = tracker.trackEvent(event("advert_id_search", isOffered))

    fun trackLocationSearch(isOffered: Boolean) = tracker.trackEvent(event("location_search", isOffered))

    /**
     * Builds the event name, e.g. "suggestion_click" with isOffered false becomes
     * "suggestion_click_wanted".
     */
    private fun event(name: String, isOffered: Boolean): String = if (isOffered) "${name}_offered" else "${name}_wanted"
}
