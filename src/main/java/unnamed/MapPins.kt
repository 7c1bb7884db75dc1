/*
 * Gives four types second names; each alias and its target are one type.
 */
package unnamed

typealias RentPins = RentPricePins
typealias NewnessPins = AdvertStatusPins
typealias SatelliteMapType = SatelliteMap
typealias DefaultMapType = StandardMap
