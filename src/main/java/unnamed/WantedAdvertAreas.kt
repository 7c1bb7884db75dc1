package unnamed

/** The names of the areas a wanted advert looks in, in order. */
fun WantedAdvert.getAreas(): List<String> = areas.map { it.areaName }
