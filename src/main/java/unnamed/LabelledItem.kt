package unnamed

/** A details row: an icon beside its text. */
fun AdvertViewModelBase.labelledItem(iconRes: Int, text: String): IconTextItem =
    PropertyOfferedAdvertBuilder.detailItem(iconRes, text)
