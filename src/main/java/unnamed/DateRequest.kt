/*
 * Gives upgrade arguments a second name for use as date requests.
 */
package unnamed

typealias DateRequest = UpgradeArgs
