/*
 * Shorter names for the adverts list states that the adverts observer switches on.
 */
package unnamed

import com.ralletix.model.business.fads.FeaturedAdsResponse

typealias FeaturedAdsScreenState = FeaturedAdsResponse.Adverts
typealias FeaturedAdsLoading = FeaturedAdsResponse.Adverts.Loading
typealias FeaturedAdsLoaded = FeaturedAdsResponse.Adverts.Loaded
/**
 * A campaign with no active adverts arrives as this error, not as an empty loaded list.
 */
typealias FeaturedAdsEmpty = FeaturedAdsResponse.Adverts.Error.NoActiveAds
typealias UnauthorizedError = FeaturedAdsResponse.Adverts.Error.NotLoggedIn
typealias ForbiddenError = FeaturedAdsResponse.Adverts.Error.UpgradeRequired
