/*
 * Lets code refer to AdvertModel by the shorter name Advert.
 */
package unnamed

typealias Advert = AdvertModel
