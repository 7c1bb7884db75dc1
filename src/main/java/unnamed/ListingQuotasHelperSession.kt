package unnamed

/** The session manager a helper built from one reads the quota status through. */
val ListingQuotasHelper.sessionManager: SessionManager
    get() = source as SessionManager
