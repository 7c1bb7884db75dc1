/*
 * The featured-ads source name refers to the featured-ads data source.
 */
package unnamed

typealias FeaturedAdsSource = FeaturedAdsDataSource
