package unnamed

/** The card's expiry date and CVC fields on one row. */
typealias BidPair = CardDetailsData
