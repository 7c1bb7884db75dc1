package unnamed

/** A featured advert's bid was saved: the details screen tells the advert's settings were updated. */
typealias BidUpdated = com.ralletix.model.business.fads.AdvertDetailsUpdated

/** Saving a featured advert's bid failed. */
typealias BidUpdateFailed = com.ralletix.model.business.fads.FeaturedAdsResponse.AdvertDetails.Error.FailureUpdatingAdvert

typealias BidUpdateUnauthorized = UnauthorizedState

typealias BidUpdateForbidden = ForbiddenState
