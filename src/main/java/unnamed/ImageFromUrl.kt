package unnamed

/** A rounded picture loaded from [url], as avatars show it. */
fun UiFormatters.imageFromUrl(url: String): ImageItem2 =
    ImageItem2(url, false, PhotoScale.DEFAULT, PhotoQuality.DEFAULT, null, true, true)
