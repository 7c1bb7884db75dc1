package unnamed

/** One entry of the who-is-interested list (the pages' "data"), told apart by its id. */
typealias InterestHolder = InterestEntry
