/*
 * Names the featured-ads advert details response AdvertResult; both names denote one type.
 */
package unnamed

typealias AdvertResult = com.ralletix.model.business.fads.FeaturedAdsAdvertDetailsRestResponse
