package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** The featured ads campaign shared across the activity's featured ads screens. */
class CampaignViewModel : ViewModel() {

    val campaign = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = campaign.observe(owner, observer)

    val bidSelection = BidSelection()

    val bidPanel = MutableLiveData<BidSelection>()

    var campaignBid = CampaignBid(0.0, java.util.Currency.getInstance(java.util.Locale.getDefault()).currencyCode)

    val currency: String
        get() = campaignBid.currency

    companion object {
        /** Publishes the bid panel; [mask] marks the arguments left at their defaults. */
        fun buildState(viewModel: CampaignViewModel, focus: Any? = null, loading: Boolean = false, mask: Int = 0) {
            viewModel.bidPanel.postValue(viewModel.bidSelection)
        }
    }
}
