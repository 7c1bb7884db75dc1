package unnamed

/** The style a banner of the screen is drawn with. */
class BannerParamsHolder(val params: BannerStyle)
