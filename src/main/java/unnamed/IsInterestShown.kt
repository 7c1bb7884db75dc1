/*
 * True only when the advert's context equals AbstractAd.CONTEXT_INTEREST.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd

fun AbstractAd.isInterestShown(): Boolean = context == AbstractAd.CONTEXT_INTEREST
