package unnamed

/** The advert details screen's in-app review model, which the app rating prompt is given. */
typealias MessageViewModel = com.ralletix.viewmodel.InAppReviewViewModel
