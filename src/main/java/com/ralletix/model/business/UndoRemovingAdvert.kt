/*
 * Saved adverts result holding an advert together with an Int position.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd

class UndoRemovingAdvert(val advert: AbstractAd, val position: Int) : SavedAdvertsListResponse()
