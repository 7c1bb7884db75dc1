/*
 * Mutable draft of an advert's featured flag and bid settings.
 */
package com.ralletix.model.business.fads

data class AdvertDraft(
    var isFeatured: Boolean = false,
    var bid: String? = null,
    var usingCampaignBid: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var showAction: Boolean = false
}
