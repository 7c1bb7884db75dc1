package unnamed

/** Reads and writes the availability section of an advert draft. */
typealias DraftSectionAdapter = AdvertDraftMapper
