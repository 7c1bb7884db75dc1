/*
 * Holds the featured-ads billing screen's state. BillingState loads the account's campaigns, picks
 * one and fetches its details, then BillingPager appends that campaign's transactions a page at a
 * time. Each page publishes the whole list so far as Loaded2 on viewState. A failed campaign load
 * reaches viewState as Failed2, while a failed page goes to events, so the rows already shown
 * stay. The inner classes share the view model's scope, repository and LiveData, and call the
 * repository on Dispatchers.IO, setting LiveData back on the scope's main dispatcher.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.fads.Campaign
import com.ralletix.model.business.fads.CampaignTransaction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the featured-ads billing screen: the account's campaign and its payments, loaded a
 * page at a time through the featured-ads repository.
 */
class CardViewModel2 @Inject constructor(private val repository: FeaturedAdsRepository) : ViewModel() {
    private val viewState = MutableLiveData<Any?>()
    /**
     * Takes one-off page-load errors, kept apart from viewState so a failed page leaves the shown
     * rows in place.
     */
    private val events = MutableLiveData<Any?>()

    val uiHolder = BillingUiHolder()
    val featuredAds = BillingAds()

    /** The amount field's model, which the field's text changes are handed to. */
    val editor = BillingEditor()

    inner class BillingEditor {
        val state = object : BaseViewModel2(viewState, scope = viewModelScope) {
            override val logTag = "BillingEditor"
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<Any?>) = viewState.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)

    /** A campaign's payments as billing rows. */
    class CampaignTransactionItem(val transaction: CampaignTransaction) : ListItem(transaction.id)

    inner class BillingUiHolder {
        val viewModel = BillingState()

        fun isEmptyState(): Boolean = viewModel.campaign == null

        fun selectedCampaign(): Campaign? = viewModel.campaign

        /** Loads the selected campaign again, or, with none yet, the account's campaign. */
        fun retry() {
            // With a campaign already selected, reload=true makes selectCampaign fetch it again
            // even though its id matches.
            viewModel.campaign?.let { viewModel.selectCampaign(it, true) } ?: viewModel.loadCampaigns()
        }
    }

    inner class BillingState {
        var campaign: Campaign? = null
        /**
         * Set when a campaigns or campaign load starts, and cleared when it finishes or fails.
         */
        var loadRequested = false
        val stateHolder = StateHolder()
        private var job: Job? = null

        fun inFlight(): Boolean = job?.isActive == true

        /** Selects the account's campaign (an active one first, as the account tab shows them); an account without one has no payments. */
        fun loadCampaigns() {
            loadRequested = true
            job = viewModelScope.launch {
                try {
                    val campaigns = withContext(Dispatchers.IO) { repository.getCampaigns() }
                    loadRequested = false
                    // Active campaigns sort first because true orders above false; with no
                    // campaigns at all, the screen gets an empty Loaded2 list.
                    campaigns.sortedByDescending { it.isActive() }.firstOrNull()?.let { selectCampaign(it, true) } ?: viewState.setValue(Loaded2(emptyList()))
                } catch (e: Exception) {
                    loadRequested = false
                    viewState.value = Failed2(e)
                }
            }
        }

        fun selectCampaign(selected: Any?, reload: Boolean) {
            // Any argument that is not a Campaign is ignored.
            val picked = selected as? Campaign ?: return
            // Choosing the campaign that is already selected does nothing unless reload is set.
            if (!reload && picked.id == campaign?.id) return
            campaign = picked
            // Drops the previous campaign's rows before the new campaign's first page is fetched.
            featuredAds.billingPager.reset()
            loadRequested = true
            job = viewModelScope.launch {
                try {
                    val loaded = withContext(Dispatchers.IO) { repository.getCampaign(picked.id) }
                    campaign = loaded
                    stateHolder.value = ResultState.Loaded
                    // Passes refresh=false because the pager was already reset above.
                    featuredAds.billingPager.loadNext(loaded, false)
                } catch (e: Exception) {
                    stateHolder.value = Failed2(e)
                    viewState.value = Failed2(e)
                } finally {
                    loadRequested = false
                }
            }
        }
    }

    class StateHolder {
        var value: Any? = null
        fun currentValue(): Any? = value
    }

    inner class BillingAds {
        val billingPager = BillingPager()

        fun currentItem(): Campaign? = uiHolder.viewModel.campaign
    }

    inner class BillingPager {
        private val items = mutableListOf<ListItem>()
        var isLoading = false
        var hasNextPage = true

        fun reset() {
            items.clear()
            hasNextPage = true
        }

        fun loadNext(campaign: Campaign, refresh: Boolean) {
            // A page request made while one is running is dropped, so the same offset is not
            // fetched twice.
            if (isLoading) return
            if (refresh) reset()
            isLoading = true
            viewModelScope.launch {
                try {
                    // The offset is the number of rows already held; for example, after 20 rows
                    // the next request starts at 20.
                    val page = withContext(Dispatchers.IO) { repository.getTransactions(campaign.id, items.size) }
                    // Only an empty page marks the end.
                    hasNextPage = page.isNotEmpty()
                    items.addAll(page.map { CampaignTransactionItem(it) })
                    // Publishes a copy, so later appends do not change a list an observer already
                    // holds.
                    viewState.value = Loaded2(items.toList())
                } catch (e: Exception) {
                    events.value = Failed2(e)
                } finally {
                    isLoading = false
                }
            }
        }
    }
}
