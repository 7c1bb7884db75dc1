package unnamed

/** Reads the about-the-seekers section of a wanted advert. */
typealias AboutSeekersApiAdapter = FeatureConfigParser
