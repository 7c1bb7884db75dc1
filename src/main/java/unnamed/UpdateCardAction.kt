package unnamed

/** The top-up sheet opened to change the saved card. */
typealias UpdateCardAction = CardUpdateType
