package unnamed

/** The app's image loader, as the advert card loads its photo with it. */
typealias PhotoLoader = DrawableImageLoader
