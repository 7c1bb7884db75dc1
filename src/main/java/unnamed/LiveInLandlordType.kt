/*
 * A second name for LiveInLandlord; either name can be used.
 */
package unnamed

typealias LiveInLandlordType = LiveInLandlord
