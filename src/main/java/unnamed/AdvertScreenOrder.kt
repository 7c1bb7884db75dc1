/*
 * Alias only: AdvertScreenOrder and DraftSectionFilter are one type.
 */
package unnamed

typealias AdvertScreenOrder = DraftSectionFilter
