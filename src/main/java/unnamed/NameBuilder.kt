package unnamed

/** Builds the texts of the name sheet; the same builder as the profile's. */
typealias NameBuilder = ProfileBuilder
