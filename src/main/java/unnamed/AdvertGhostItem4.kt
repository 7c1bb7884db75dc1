package unnamed

/** A placeholder advert row shown while the adverts load: an icon and [textLines] grey lines. */
data class AdvertGhostItem4(val id: Int, val itemIcon: Int, val textLines: Int)
