package unnamed

/** What the advert details screen shows: the rows of its list and the compose components under the photos. */
class AdvertDetailsContent(val rows: List<Any>, val components: List<Any> = emptyList())
