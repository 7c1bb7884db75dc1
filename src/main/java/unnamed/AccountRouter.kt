package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AccountFragment

/** Events of the featured-ads entry on the account screen. */
enum class FeaturedAdsLandingEvents {
    OptInToFeaturedAds,
}

/** Hands the account screen's menu actions to its handler. */
class AccountRouter(private val handler: AccountViewModel8) {
    fun dispatch(event: FeaturedAdsLandingEvents) = handler.sendEvent(event)

    /** While on, the upgrade screen being opened shows as the request in progress. */
    fun setLoading(loading: Boolean) = handler.setLoading(if (loading) R.id.upgradeFragment else null)
}

val AccountFragment.router: AccountRouter
    get() = AccountRouter(getViewModel().draftViewModel)
