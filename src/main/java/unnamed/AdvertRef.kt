package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** An advert of the results list and its position in the list. */
open class AdvertRef(val advert: AbstractAd, val position: Int)

/** A reference to an advert not yet in the list; opening it starts a fresh load. */
class NewAdvertRef(advert: AbstractAd, position: Int) : AdvertRef(advert, position)
