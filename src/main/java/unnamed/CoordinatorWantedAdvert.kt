package unnamed

/** The signed-in user's own wanted advert, from the first page of their adverts; none without an adverts store. */
fun Coordinator.advert(): WantedAdvert? =
    myAdverts?.getMyAdverts(1)?.adverts()?.filterIsInstance<WantedAdvert>()?.firstOrNull()

fun Coordinator.hasAdvert(): Boolean = advert() != null
