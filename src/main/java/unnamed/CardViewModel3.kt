package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.fads.CampaignTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The featured-ads billing screen's view model: the campaign and its transactions' pages ([featuredAds]) and the
 * loading of the campaign's billing ([uiHolder]); its work runs in the view model's scope.
 */
class CardViewModel3(
    app: Application,
    featuredAdsDao: FeaturedAdsDao,
    builder: CampaignBuilder,
    dateUtils: DateUtils,
    stringUtils: StringUtils,
    advertsBuilder: AdvertsBuilder,
) : AndroidViewModel(app) {
    private val loader = FeaturedAdsLoader(featuredAdsDao, builder, dateUtils, stringUtils, advertsBuilder, viewModelScope)

    val uiHolder = BillingUiHolder(BillingLoadModel(featuredAdsDao, loader))

    val featuredAds = BillingAds(loader, uiHolder.viewModel.pager)

    /** The billing list's text input hands its text to [BillingUiHolder.state]. */
    val editor: BillingUiHolder get() = uiHolder

    /** What the screen shows (Loading, Failed2, ...). */
    fun observeViewState(owner: LifecycleOwner, observer: Observer<Any?>) = uiHolder.viewModel.observeResult(owner, observer)

    /** One-off results of the billing actions. */
    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = uiHolder.viewModel.observeInfo(owner, observer)
}

/** The chosen campaign of the billing screen, and loading it again. */
class BillingUiHolder(val viewModel: BillingLoadModel) {
    val state: BillingLoadModel get() = viewModel

    fun isEmptyState(): Boolean = viewModel.selectedIndex == null

    fun selectedCampaign(): Int? = viewModel.selectedIndex

    fun retry() = viewModel.load()
}

/** Loads the billing status of the campaign the screen shows; [stateHolder] ends at ResultState.Loaded or the error. */
class BillingLoadModel(private val featuredAdsDao: FeaturedAdsDao, private val featuredAds: FeaturedAdsLoader) :
    BaseViewModel2(MutableLiveData<Any?>(), scope = featuredAds.scope) {
    override val logTag = "FeaturedAdsBillingHandler"

    val stateHolder = BillingStateHolder()

    /** The campaign's transactions; each loaded page is shown as the list's rows. */
    val pager = TransactionsPager(featuredAdsDao, featuredAds.scope, ::showTransactions)
    var selectedIndex: Int? = null
    var loadRequested = false
    private var job: Job? = null

    fun inFlight(): Boolean = job?.isActive == true

    /** [reload] loads again even while a load runs; a tap loads only when none does. */
    fun selectCampaign(index: Int, reload: Boolean) {
        selectedIndex = index
        if (reload || !inFlight()) load()
    }

    fun showTransactions(transactions: List<CampaignTransaction>) = postResult(Loaded2(rowsOf(transactions)))

    fun load() {
        loadRequested = true
        postResult(Loading)
        job = featuredAds.scope.launch {
            val campaignId = featuredAds.lastCampaign()?.id
            runCatching { withContext(Dispatchers.IO) { campaignId?.let { featuredAdsDao.getCampaign(it) } } }
                .onSuccess {
                    if (it != null) featuredAds.campaign = it
                    stateHolder.value = ResultState.Loaded
                    featuredAds.lastCampaign()?.let { campaign -> pager.loadNext(campaign, true) } ?: showTransactions(emptyList())
                }
                .onFailure {
                    loadRequested = false
                    stateHolder.value = it
                    postResult(Failed2(it))
                }
        }
    }
}

/** One row per transaction: its date and charge. */
private fun BillingLoadModel.rowsOf(transactions: List<CampaignTransaction>): List<ListItem> =
    transactions.map { FormTextRow(it.id, "${it.date.date.toLocalDate()}  ${it.amount.currency} ${String.format("%.2f", it.amount.amount)}", null) }

class BillingStateHolder : MutableLiveData<Any?>() {
    fun currentValue(): Any? = value
}
