/*
 * UpgradeSectionBuilder is another name for Cache; both name one type.
 */
package unnamed

typealias UpgradeSectionBuilder = Cache
