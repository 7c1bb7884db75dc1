/*
 * Models the outcomes a featured-ads screen can receive as one closed hierarchy with account,
 * adverts, advert-details and top-up branches. Each of the first three branches has a NoOp-tagged
 * singleton, a loading state, a loaded list of FeaturedAdsListItem rows and a nested sealed Error,
 * so a when over any of them can be exhaustive.
 */
package com.ralletix.model.business.fads

import com.ralletix.model.business.NoOp

sealed class FeaturedAdsResponse {

    sealed class Account : FeaturedAdsResponse() {
        object AccountNoOp : Account(), NoOp
        /**
         * Unlike Adverts.Loading, this state carries a showProgress flag for the consumer to act
         * on.
         */
        class Loading(val showProgress: Boolean) : Account()
        class Loaded(val items: List<FeaturedAdsListItem>) : Account()
        sealed class Error : Account() {
            object UpgradeRequired : Error()
            object NotLoggedIn : Error()
            /**
             * Kept apart from OtherError so a failed campaign update can be handled separately.
             */
            class FailureUpdatingCampaign(val throwable: Throwable) : Error()
            class OtherError(val throwable: Throwable) : Error()
        }
    }

    sealed class Adverts : FeaturedAdsResponse() {
        object AdvertsNoOp : Adverts(), NoOp
        object Loading : Adverts()
        class Loaded(val items: List<FeaturedAdsListItem>) : Adverts()
        sealed class Error : Adverts() {
            object UpgradeRequired : Error()
            object NotLoggedIn : Error()
            /**
             * Only the adverts branch has an empty-result error separate from OtherError.
             */
            object NoActiveAds : Error()
            class OtherError(val throwable: Throwable) : Error()
        }
    }

    sealed class AdvertDetails : FeaturedAdsResponse() {
        object AdvertDetailsNoOp : AdvertDetails(), NoOp
        class Loading(val showProgress: Boolean) : AdvertDetails()
        class Loaded(val items: List<FeaturedAdsListItem>) : AdvertDetails()
        sealed class Error : AdvertDetails() {
            object UpgradeRequired : Error()
            object NotLoggedIn : Error()
            class FailureUpdatingAdvert(val throwable: Throwable) : Error()
            class OtherError(val throwable: Throwable) : Error()
        }
    }

    sealed class TopUp : FeaturedAdsResponse()
}
