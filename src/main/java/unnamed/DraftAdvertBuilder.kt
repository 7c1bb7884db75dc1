package unnamed

/** The content builder of the draft screens, as the title and description handler reads it. */
typealias DraftAdvertBuilder = AdvertContentBuilder
