package com.ralletix.model.business.fads

/** The advert's featured-ads settings were saved. */
object AdvertDetailsUpdated : FeaturedAdsResponse.AdvertDetails()
