/*
 * Advert-details response with the advert, its pictures and the detail items.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd
import unnamed.AdvertDetailItem

class AdvertDetailLoaded(
		val advert: AbstractAd,
		val pictures: List<Picture>,
		val advertDetailsItems: List<AdvertDetailItem>
) : AdvertDetailsResponse()
