package unnamed

/** What the advert details screen shows: the rows of its list and the compose components under the photos. */
class AdvertDetailsRows(val rows: List<Any?>, val components: List<Any> = emptyList())
