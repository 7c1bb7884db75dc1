package unnamed

/** The bid settings being edited on a featured advert's details screen. */
class BidState {
    var activated: Boolean = false
    var formattedAmount: String? = null
    var useDefault: Boolean = false
}
