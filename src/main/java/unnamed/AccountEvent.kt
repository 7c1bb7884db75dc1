/*
 * A closed set of account screen events, so a when over them can cover every case. Object cases
 * carry no data, and class cases carry the items, args, target or message needed to act.
 */
package unnamed

/** What the account screen is asked to do next. */
sealed class AccountEvent {
    /**
     * Class cases are new instances per event and compare by identity, so two of them are never
     * equal.
     */
    class RefreshItems(val items: List<AccountItem>) : AccountEvent()
    class ShowProfileSheet(val args: Any) : AccountEvent()
    class OpenAdverts(val args: Any?) : AccountEvent()
    object OpenInterested : AccountEvent()
    object OpenFeaturedAds : AccountEvent()
    object OpenSupport : AccountEvent()
    object RecommendApp : AccountEvent()
    object OpenProfile : AccountEvent()
    object RestartBilling : AccountEvent()
    object OpenHelpPage : AccountEvent()
    object OpenPrivacyPage : AccountEvent()
    object OpenTermsPage : AccountEvent()
    object OpenCountries : AccountEvent()
    object UpgradeAccount : AccountEvent()
    object OpenAuthentication : AccountEvent()
    class OpenBoosts(val args: Any?) : AccountEvent()
    class HighlightFeature(val feature: HighlightTarget) : AccountEvent()
    class ShowMessage(val message: String) : AccountEvent()
    class OpenSettings(val args: Any?) : AccountEvent()
    object DismissEvent : AccountEvent()
}
