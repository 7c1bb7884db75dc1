package unnamed

/** The results list's row showing the screen model's banner above the adverts. */
class BannerItem2(val banner: Banner) : UnitItem(banner.getKey() ?: banner.text)
