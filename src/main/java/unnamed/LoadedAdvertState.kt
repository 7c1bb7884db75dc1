package unnamed

/** The advert details screen once its advert is loaded: the advert, its photos, and what the toolbar and list show. */
class LoadedAdvertState(
    val advert: Any?,
    val content: AdvertDetailsContent,
    val photos: List<Any?>,
    val subtitle: String?,
    val advertiserName: String?,
    val canReport: Boolean,
    val isRefreshing: Boolean,
    val sharedData: Any?,
)
