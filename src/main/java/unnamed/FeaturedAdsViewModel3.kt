package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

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

    val viewModel: FeaturedAdsAdvertDetailsHandler get() = controller
}
