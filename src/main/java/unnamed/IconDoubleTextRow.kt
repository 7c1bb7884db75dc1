package unnamed

/** A title and subtitle row without an icon (the wanted advert's advertiser name and area). */
fun IconDoubleText2(id: AdvertId3, title: String, subtitle: String): IconDoubleText2 =
    IconDoubleText2(id, TitleSubtitleItem(0, title, subtitle))

/** The advert's title row. */
object AdvertTitleKey : AdvertId3

fun IconDoubleText2(title: String): IconDoubleText2 = IconDoubleText2(AdvertTitleKey, TitleSubtitleItem(0, title, ""))
