package unnamed

/** The advert, purchase and payment server access is AdvertRepository (the view models name it singleAdvertDao, upgradesDao). */
typealias DependencyHolder = AdvertRepository
