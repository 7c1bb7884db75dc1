package unnamed

/** The advert preview the results map opens over itself. */
typealias AdvertBottomSheet = AdvertBottomSheetFragment
