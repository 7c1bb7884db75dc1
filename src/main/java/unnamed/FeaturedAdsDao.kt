/*
 * The featured-ads DAO name refers to the featured-ads repository itself.
 */
package unnamed

typealias FeaturedAdsDao = FeaturedAdsRepository
