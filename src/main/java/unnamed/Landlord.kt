package unnamed

/** A landlord advertiser (the advertiser type screen's landlord option). */
typealias Landlord = LiveOutLandlord
