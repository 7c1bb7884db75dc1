/*
 * Android view model that builds one CampaignPresenter from its injected builders, repository and
 * formatting helpers, plus viewModelScope. Work launched in that scope is cancelled when the view
 * model is cleared. The state, editor and campaignViewModel getters all return that same
 * controller.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class ViewModelHolder2(
    val accountBuilder: PropertyOfferedAdvertBuilder,
    val featuredAdsAdvertsBuilder: PropertyOfferedAdvertBuilder,
    val paymentsBuilder: PropertyOfferedAdvertBuilder,
    featuredAdsDao: FeaturedAdsRepository,
    val dateUtils: DateUtils,
    val stringUtils: StringUtils,
    val currencyUtils: CurrencyUtils,
    app: Application
) : AndroidViewModel(app) {

    val featuredAdsDao: FeaturedAdsSource = featuredAdsDao

    /**
     * controller is a var and the three getters read it on every access, so reassigning it changes
     * what all three return.
     */
    var controller: CampaignPresenter = CampaignPresenter(
        featuredAdsDao,
        accountBuilder,
        dateUtils,
        stringUtils,
        currencyUtils,
        featuredAdsAdvertsBuilder,
        paymentsBuilder,
        this.viewModelScope
    )

    /** The featured-ads account screen's state: its campaigns, loading and errors. */
    val state: CampaignPresenter get() = controller

    val editor get() = controller

    val campaignViewModel: CampaignPresenter get() = controller
}
