package unnamed

/** Listing quota state, read through the JSON codec or the session. */
class ListingQuotasHelper private constructor(val source: Any) {
    constructor(jsonCodec: JsonCodec) : this(jsonCodec as Any)
    constructor(sessionManager: SessionManager2) : this(sessionManager as Any)

    /** True when the signed-in user's listing quota is used up. */
    fun isQuotaReached(): Boolean = (source as? SessionManager2)?.session?.isAtListingQuotaLimit == true
}
