/*
 * A my-advert response carrying the advert that was renewed.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd

class AdvertRenewed(val advert: AbstractAd): MyAdvertResponse()
