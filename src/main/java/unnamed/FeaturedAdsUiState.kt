/*
 * Shorter names for the advert details states that the details observer reads, plus error
 * accessors for two of its failure states.
 */
package unnamed

import com.ralletix.model.business.fads.FeaturedAdsResponse

/** The states of the featured-ads advert details screen. */
typealias FeaturedAdsUiState = FeaturedAdsResponse.AdvertDetails
typealias FeaturedAdsLoaded2 = FeaturedAdsResponse.AdvertDetails.Loaded
typealias FeaturedAdsLoggedOut = FeaturedAdsResponse.AdvertDetails.Error.NotLoggedIn
typealias FeaturedAdsUpgradeRequired = FeaturedAdsResponse.AdvertDetails.Error.UpgradeRequired
typealias FeaturedAdsLoadFailed = FeaturedAdsResponse.AdvertDetails.Error.OtherError
typealias FeaturedAdsUpdateFailed = FeaturedAdsResponse.AdvertDetails.Error.FailureUpdatingAdvert
typealias FeaturedAdsUpdated = com.ralletix.model.business.fads.AdvertDetailsUpdated

/**
 * Both failure states expose their cause as error, so the screen can read either one the same way.
 */
val FeaturedAdsLoadFailed.error: Throwable get() = throwable

val FeaturedAdsUpdateFailed.error: Throwable get() = throwable
