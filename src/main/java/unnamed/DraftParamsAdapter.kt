package unnamed

/** Writes the fields of an advert draft as API parameters. */
typealias DraftParamsAdapter = AdvertMapper
