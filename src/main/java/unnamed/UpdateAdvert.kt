/*
 * Wraps one Advert2; equality and hashing come from that advert.
 */
package unnamed

data class UpdateAdvert(val advert: Advert2)
