/*
 * Gives AdvertiserStep a second name, AdvertiserTypeStep; both name one type.
 */
package unnamed

typealias AdvertiserTypeStep = AdvertiserStep
