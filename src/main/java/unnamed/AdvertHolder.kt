/*
 * Wraps one Advert so it can serve as an AdvertEntry.
 */
package unnamed

class AdvertHolder(val advert: Advert) : AdvertEntry
