/*
 * Pairs an advert with whether it is visible, as an advert update.
 */
package unnamed

class AdvertState2(val advert: Advert, val isVisible: Boolean) : AdvertUpdate
