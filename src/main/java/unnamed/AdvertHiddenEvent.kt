/*
 * UI event carrying an advert, its position and an enabled flag.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd as Advert2

class AdvertHiddenEvent(
    val enabled: Boolean,
    val position: Int,
    val advert: Advert2
) : UiEvent
