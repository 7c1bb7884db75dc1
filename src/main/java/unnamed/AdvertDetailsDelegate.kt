package unnamed

/** The saved adverts logic that AdvertViewModel2 delegates to (same constructor). */
typealias AdvertDetailsDelegate = SavedAdvertsViewModel
