package unnamed

/** A row of the pricing format sheet. */
typealias PriceFormatItem = ConversationItem
