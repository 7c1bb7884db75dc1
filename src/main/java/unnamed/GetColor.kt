package unnamed

/** The colour [colorId] as an int. */
fun AdvertViewModelBase.getColor(colorId: Int): Int = getColorInt(colorId)
