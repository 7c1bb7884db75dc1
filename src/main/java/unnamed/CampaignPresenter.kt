package unnamed

import androidx.lifecycle.LifecycleOwner
import com.ralletix.App
import com.ralletix.spareroomuk.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.business.fads.Campaign
import com.ralletix.model.business.fads.CampaignStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Holds the featured-ads account screen's state; its work runs in [scope]. */
class CampaignPresenter(
    val featuredAdsDao: FeaturedAdsSource,
    val accountBuilder: PropertyOfferedAdvertBuilder,
    val dateUtils: DateUtils,
    val stringUtils: StringUtils,
    val currencyUtils: CurrencyUtils,
    val advertsBuilder: PropertyOfferedAdvertBuilder,
    val paymentsBuilder: PropertyOfferedAdvertBuilder,
    scope: CoroutineScope,
) : BaseViewModel2(HandlerEventBus(), scope = scope) {
    override val logTag = "CampaignPresenter"

    /** The texts typed into the featured-ads item's two fields, by field code (1: first, 0: second). */
    val fieldTexts = HashMap<Int, String?>()

    fun onFieldTextChanged(field: Int, text: String?) {
        fieldTexts[field] = text
    }

    private val updates = MutableLiveData<Any?>()
    private val results = LiveEvent<Any?>()
    private val errors = LiveEvent<Any?>()
    private var loadJob: Job? = null

    /** The stats the stats screen opens with; none are loaded with the campaigns. */
    var statsList: List<CampaignStats>? = null

    /** The adverts tab's loader, handed the campaign shown first. */
    var store: FeaturedAdsLoader? = null

    /** Nothing is loading and the campaigns are not on screen yet. */
    fun isLoadNeeded(): Boolean = loadJob?.isActive != true && updates.value !is LoadedItems2

    /** Shows the first of [campaigns] (an active one) on the account screen, the one the adverts tab pages through. */
    private fun show(campaigns: List<Campaign>) {
        updates.value = campaigns.firstOrNull()?.let(::createCampaignState) ?: LoadedItems2(emptyList())
        campaigns.firstOrNull()?.let { store?.saveCampaign(it, true) }
    }

    /** The account screen's rows for [campaign], those its click listener (OptionClickListener kind 1) reads: its status, the run and clear buttons and its statistics. */
    fun createCampaignState(campaign: Campaign): CampaignState = LoadedItems2(listOf(
        InputButton(ActionIds.campaignStatus, campaign.isActive(), InputLayoutData(
            accountBuilder.getString(if (campaign.isActive()) R.string.activated else R.string.deactivated),
            accountBuilder.getString(R.string.campaign_status), R.drawable.ic_drop_down_arrow)),
        ButtonItem2(ActionIds.runAction, AdvertViewModelBase.createLabelItem(accountBuilder.getString(R.string.save))),
        ButtonItem2(ActionIds.clearAction, AdvertViewModelBase.createLabelItem(accountBuilder.getString(R.string.clear))),
        ActionButton2(ViewsOption, ActionButtonItem(accountBuilder.getString(R.string.statistics))),
    ))

    /** Loads the user's campaigns, the active ones first. */
    fun load() {
        loadJob = scope.launch {
            runCatching { withContext(Dispatchers.IO) { (featuredAdsDao as FeaturedAdsRepository).getCampaigns() } }
                .onSuccess { campaigns -> show(campaigns.sortedByDescending { it.isActive() }) }
                .onFailure { errors.value = RetryFailed(it) }
        }
    }

    /** The option picked on the account screen; NoSelection once cleared. */
    val selection = MutableLiveData<Any?>()

    /** A signed-in user has campaigns to retry loading. */
    fun isSignedIn(): Boolean =
        (AppModule.provideRequestClientProvider(App.instance.generatedComponent() as AppModule).get() as SessionManager).isSignedIn()

    /** Reloads the campaigns with their listings after a listing changed. */
    fun updateCampaign(refreshListings: Boolean, refreshCampaign: Boolean) {
        if (refreshListings || refreshCampaign) {
            load()
        }
    }

    /** Fetches the campaigns again, the active ones first, and shows them. */
    suspend fun refresh(): List<Campaign> {
        val campaigns = withContext(Dispatchers.IO) { (featuredAdsDao as FeaturedAdsRepository).getCampaigns() }
            .sortedByDescending { it.isActive() }
        show(campaigns)
        return campaigns
    }

    /** Runs [task] in the presenter's scope and hands its outcome, or null on failure, to [onResult]. */
    fun launchTask(task: ControllerTask, onResult: ResultCallback4): Job = scope.launch {
        onResult.onActivityResult(runCatching { task.run() }.getOrNull())
    }

    fun observeUpdates(owner: LifecycleOwner, observer: Observer<Any?>) = updates.observe(owner, observer)

    fun observeResults(owner: LifecycleOwner, observer: Observer<Any?>) = results.observe(owner, observer)

    fun observeErrors(owner: LifecycleOwner, observer: Observer<Any?>) = errors.observe(owner, observer)
}
