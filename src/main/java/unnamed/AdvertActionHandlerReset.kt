package unnamed

/** Clears the search list's items before it loads again. */
fun AdvertActionHandler.reset() = replaceItems(ArrayList())
