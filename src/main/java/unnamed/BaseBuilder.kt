package unnamed

/** The screen builders' base class is AdvertViewModelBase. */
typealias BaseBuilder = AdvertViewModelBase
