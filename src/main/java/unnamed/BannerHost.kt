package unnamed

/** A screen part that shows a banner. */
class BannerHost(val banner: BannerModel)
