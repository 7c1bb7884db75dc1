package unnamed

/** The text of a string resource, as the item builders put it in their rows. */
fun AdvertViewModelBase.text(id: Int, vararg args: Any?): String = getString(id, *args)
