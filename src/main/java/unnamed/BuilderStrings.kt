package unnamed

/** Resource lookups the screen builders call by short names. */
fun AdvertViewModelBase.string(id: Int, vararg args: Any?): String = getString(id, *args)

fun AdvertViewModelBase.color(id: Int): Int = getColorInt(id)
