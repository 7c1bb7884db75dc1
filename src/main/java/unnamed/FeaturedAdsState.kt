/*
 * The featured-ads state name refers to the shared featured-ads response type.
 */
package unnamed

typealias FeaturedAdsState = com.ralletix.model.business.fads.FeaturedAdsResponse
