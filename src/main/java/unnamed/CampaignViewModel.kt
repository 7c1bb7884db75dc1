package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** What the featured ads screens get back from the sheets they open (ResultDelivered), each result once. */
class CampaignViewModel : ViewModel() {

    val campaign = LiveEvent<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = campaign.observe(owner, observer)
}
