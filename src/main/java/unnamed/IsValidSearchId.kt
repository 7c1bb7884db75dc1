package unnamed

/** True when [id] is an advert id (see [AdvertDisplayHelper.isAdvertIdSearch]); null is none. */
fun AdvertDisplayHelper.isValidSearchId(id: String?): Boolean =
    id != null && AdvertDisplayHelper.isAdvertIdSearch(id)
