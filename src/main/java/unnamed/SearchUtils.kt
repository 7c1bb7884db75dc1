package unnamed

/** The search helpers (query, distance and filter texts) of AdvertRepository. */
typealias SearchUtils = AdvertRepository
