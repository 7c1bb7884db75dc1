package unnamed

/** The room cards of the listing form are built by the listing UI factory (what the DI passes). */
typealias RoomCardBuilder = ListingUiFactory
