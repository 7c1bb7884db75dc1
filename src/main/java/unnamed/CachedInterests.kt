package unnamed

/** The interests draft kept in the "interests" preference. */
typealias CachedInterests = com.ralletix.model.business.interests.DraftInterests
