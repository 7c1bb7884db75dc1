package unnamed

/** The banner handed on to the screen that draws it. */
class ToHost(val banner: BannerModel)
