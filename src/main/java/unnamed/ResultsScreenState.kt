package unnamed

import java.io.Serializable

/** A saved search's alert as the results screen shows it: its mode, area and alert switches. */
class ResultsScreenState : Serializable {
    var mode: Any? = InitialMode
    var area: Any? = null
    var flexible = false
    var alertsEnabled = false
    var emailsEnabled = false
}

/** The results screen's display state. */
class ResultsViewState : Serializable {
    var options = ViewOptions()
}

/** What the results screen draws: the alert, the display options and whether a call is running. */
class ResultsUiState(val screen: ResultsScreenState, val view: ResultsViewState, val loading: Boolean)

/** Analytics of the results screen. */
class ResultsAnalytics(private val listener: AnalyticsListener = AnalyticsEventBus) {
    fun onListingOpened() = listener.trackEvent("listing_opened")
}
