/*
 * Lets card code use the featured-ads top-up arguments as CardArgs.
 */
package unnamed

typealias CardArgs = com.ralletix.model.business.fads.FeaturedAdsTopUpArgs
