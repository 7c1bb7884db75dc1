/*
 * Response announcing that an advert was deactivated, carrying that advert.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd

class AdvertDeactivated(
		val advert: AbstractAd
) : MyAdvertResponse()
