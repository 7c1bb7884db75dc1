package unnamed

/** Whether [text] is an advert reference: all digits and at least the smallest advert id. */
fun AdvertDisplayHelper.isAdvertReference(text: String): Boolean = AdvertDisplayHelper.isAdvertIdSearch(text)
