package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** The featured ads campaign shared across the activity's featured ads screens. */
class CampaignViewModel : ViewModel() {

    val campaign = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = campaign.observe(owner, observer)
}
