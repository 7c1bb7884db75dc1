/*
 * Supplies a featured-ads screen with campaign ranking data: a lazily built details handler owns
 * the observable result and info streams, and fetch runs a suspending lookup in viewModelScope and
 * posts what it returns. Observers attach through observeItems and observeCampaign, which forward
 * straight to the handler.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.App
import com.ralletix.model.business.fads.Amount
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel as ApplicationViewModel

class FeaturedAdsViewModel(
    featuredAdsStatsBuilder: PropertyOfferedAdvertBuilder,
    app: Application,
) : ApplicationViewModel(app) {
    val statsBuilder = FeaturedAdsStatsLoader(featuredAdsStatsBuilder, ViewModelScopes.of(this))

    /** The featured ad details handler, built on first use from the app's DI module. */
    val model: FeaturedAdsAdvertDetailsHandler by lazy {
        val app = getApplication<Application>()
        // The cast fails with ClassCastException if the Application is not App, so the handler can
        // only be built under that application class.
        val module = (app as App).generatedComponent() as AppModule
        FeaturedAdsAdvertDetailsHandler(
            AppModule.adServiceOf(module),
            AdvertFormViewModel(app, StringUtils(false), CurrencyUtils()),
            DateUtils(app, 1),
            module.appContextProvider(),
            CurrencyUtils(),
            viewModelScope,
        )
    }

    fun observeItems(owner: LifecycleOwner, observer: Observer<Any?>) = model.observeResult(owner, observer)

    fun observeCampaign(owner: LifecycleOwner, observer: Observer<Any?>) = model.observeInfo(owner, observer)

    /** Loads the advert's rankings for the campaign and posts the resulting state. */
    fun fetch(campaignId: String, campaignBid: Amount, advertId: String) {
        val handler = model
        // loading is set before the coroutine starts and cleared just before posting, so it stays
        // true across the whole suspending fetch.
        handler.loading = true
        viewModelScope.launch {
            val state = handler.fetchCampaignBid(campaignId, campaignBid, advertId)
            handler.loading = false
            handler.postResult(state)
        }
    }
}
