/*
 * Lets code refer to FeaturedAdsBuilder under the name TermFieldBuilder.
 */
package unnamed

typealias TermFieldBuilder = FeaturedAdsBuilder
