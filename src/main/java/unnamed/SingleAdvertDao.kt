package unnamed

/** The view models' singleAdvertDao is AdvertRepository (AdvertViewModel passes it as such). */
typealias SingleAdvertDao = AdvertRepository
