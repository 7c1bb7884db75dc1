package unnamed

/** The string [id], formatted with [args]. */
fun AdvertViewModelBase.formatString(id: Int, vararg args: Any?): String = getString(id, *args)
