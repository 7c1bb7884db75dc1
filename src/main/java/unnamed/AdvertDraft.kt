/*
 * Mutable draft of an advert's featured flag, bid text and campaign-bid choice.
 */
package unnamed

data class AdvertDraft(
    var isFeatured: Boolean,
    var bid: String?,
    var usingCampaignBid: Boolean
)
