/*
 * FeaturedAdsUpgrade is another name for the upgrade origin type.
 */
package unnamed

typealias FeaturedAdsUpgrade = UpgradeOrigin
