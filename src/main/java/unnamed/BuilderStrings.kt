package unnamed

/** Resource lookups the screen builders call by short names. */
fun AdvertViewModelBase.string(id: Int, vararg args: Any?): String = getString(id, *args)

fun AdvertViewModelBase.color(id: Int): Int = getColorInt(id)

fun AdvertViewModelBase.formatString(id: Int, vararg args: Any?): String = getString(id, *args)

/** A dimension resource in pixels, as the list items take their sizes. */
fun AdvertViewModelBase.dimen(id: Int): Int = getDimensionPixelSize(id)

fun AdvertViewModelBase.dimension(id: Int): Int = dimen(id)
