package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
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

    val featuredAds = BillingAds(loader, TransactionsPager(featuredAdsDao, viewModelScope))

    val uiHolder = BillingUiHolder(BillingLoadModel(featuredAdsDao, loader))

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
    var selectedIndex: Int? = null
    var loadRequested = false
    private var job: Job? = null

    fun inFlight(): Boolean = job?.isActive == true

    /** [reload] loads again even while a load runs; a tap loads only when none does. */
    fun selectCampaign(index: Int, reload: Boolean) {
        selectedIndex = index
        if (reload || !inFlight()) load()
    }

    fun load() {
        loadRequested = true
        postResult(Loading)
        job = featuredAds.scope.launch {
            val campaignId = featuredAds.lastCampaign()?.id
            runCatching { withContext(Dispatchers.IO) { campaignId?.let { featuredAdsDao.getCampaign(it) } } }
                .onSuccess {
                    if (it != null) featuredAds.campaign = it
                    stateHolder.value = ResultState.Loaded
                }
                .onFailure {
                    loadRequested = false
                    stateHolder.value = it
                    postResult(Failed2(it))
                }
        }
    }
}

class BillingStateHolder : MutableLiveData<Any?>() {
    fun currentValue(): Any? = value
}
