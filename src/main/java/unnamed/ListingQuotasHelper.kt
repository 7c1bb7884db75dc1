package unnamed

/** Listing quota state, read through the JSON codec or the session (ObjectAdapter's kind 15 is this helper). */
class ListingQuotasHelper private constructor(val source: Any) : ObjectAdapter(15, source) {
    constructor(jsonCodec: JsonCodec) : this(jsonCodec as Any)
    constructor(sessionManager: SessionManager2) : this(sessionManager as Any)
}
