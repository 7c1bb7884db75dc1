package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A featured-ads screen's view model over the featured-ads repository. */
class FeaturedAdsViewModel3(
    val builder: AdvertFormViewModel,
    val featuredAdsRepository: FeaturedAdsRepository,
    val dateUtils: DateUtils,
    val stringUtils: StringUtils,
    val currencyUtils: CurrencyUtils,
    application: Application,
) : AndroidViewModel(application)
