package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A placed listing whose upgrade or change goes to the server through [adRepository]; screen events go out through [events]. */
class ListingViewModel(
    val listing: Listing,
    val adRepository: AdRepository,
) : ViewModel() {
    val events = MutableLiveData<Any?>()

    fun sendEvent(event: Any?) {
        events.value = event
    }

    /** The listing's advert reference and the status of its upgrade purchase. */
    class Listing(private val reference: String) {
        var status: PurchaseStatus? = null

        fun reference(): String = reference
    }
}
