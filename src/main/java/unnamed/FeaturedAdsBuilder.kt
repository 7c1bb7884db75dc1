package unnamed

import android.app.Application

/** Builds featured-ads items from the featured-ads view model; [kind] picks the items. */
class FeaturedAdsBuilder(val application: Application, val featuredAds: FeaturedAdsViewModel2, val kind: Int)
