package unnamed

/** The search list screen's handler: AdvertActionHandler in its search list form ("SearchListHandler"). */
typealias SearchHandler = AdvertActionHandler
