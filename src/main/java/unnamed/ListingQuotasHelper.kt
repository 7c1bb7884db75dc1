package unnamed

/** Listing quota state, read through the JSON codec or the session. */
class ListingQuotasHelper private constructor(val source: Any) {
    constructor(jsonCodec: JsonCodec) : this(jsonCodec as Any)
    constructor(sessionManager: SessionManager2) : this(sessionManager as Any)
}
