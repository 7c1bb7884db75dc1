package unnamed

/** Whether the app runs for a site other than the default (UK) one, whose postcodes are not written in capitals. */
fun RegionUtils.isAlternateLocale(): Boolean = !isDefaultRegion()
