/*
 * Lets section code refer to AdvertDetailsOptionsBottomSheet as SectionHost.
 */
package unnamed

typealias SectionHost = AdvertDetailsOptionsBottomSheet
