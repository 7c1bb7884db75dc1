package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.fads.Amount

/** A featured-ads screen's view model over the featured-ads repository. */
class FeaturedAdsViewModel3(
    val builder: AdvertFormViewModel,
    val featuredAdsRepository: FeaturedAdsRepository,
    val dateUtils: DateUtils,
    val stringUtils: StringUtils,
    val currencyUtils: CurrencyUtils,
    application: Application,
) : AndroidViewModel(application) {

    /** The featured advert's details (bid, status, rankings, stats), run in this view model's scope. */
    val controller = FeaturedAdsAdvertDetailsHandler(
        featuredAdsRepository,
        builder,
        dateUtils,
        stringUtils,
        currencyUtils,
        viewModelScope,
    )

    init {
        // The details screen's observer reads advert details states: nothing has happened yet.
        controller.resultLiveData.value = com.ralletix.model.business.fads.FeaturedAdsResponse.AdvertDetails.AdvertDetailsNoOp
    }

    val viewModel: FeaturedAdsAdvertDetailsHandler get() = controller

    val model: FeaturedAdsAdvertDetailsHandler get() = controller

    /** The advert's details as a list, once loaded (or why they could not be). */
    fun observeItems(owner: LifecycleOwner, observer: Observer<Any?>) =
        controller.observeResult(owner) { state -> observer.onChanged((state as? FeaturedAdsDetailsState)?.asAdvertDetails() ?: state) }

    /** The outcomes of updating the advert's campaign settings. */
    fun observeCampaign(owner: LifecycleOwner, observer: Observer<Any?>) = controller.observeInfo(owner, observer)
}
