package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ApplicationViewModel

class FeaturedAdsViewModel(
    featuredAdsStatsBuilder: PropertyOfferedAdvertBuilder,
    app: Application,
) : ApplicationViewModel(app) {
    /**
     * Stats loading runs in this view model's scope, so it is cancelled when the view model is
     * cleared.
     */
    val statsBuilder = FeaturedAdsStatsLoader(featuredAdsStatsBuilder, ViewModelScopes.of(this))
}
