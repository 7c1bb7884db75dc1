package unnamed

/** The bid panel of a campaign: whether it is open and the bid it shows. */
class BidSelection {
    var expanded: Boolean = false
    var formattedBid: String? = null
}

/** A campaign's bid in [currency]. */
class CampaignBid(val value: Double, val currency: String) {
    fun amount(): Double = value
}
