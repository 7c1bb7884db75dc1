package unnamed

/** The string and dimension lookups the sheets read through their builder. */
typealias ResourceProvider = AdvertViewModelBase
