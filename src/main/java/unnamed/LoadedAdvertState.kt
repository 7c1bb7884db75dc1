package unnamed

/** The advert details screen once its advert is loaded: the advert, its photos, and what the toolbar and list show. */
class LoadedAdvertState(
    val advert: SummarisedAdvert,
    val content: AdvertDetailsContent,
    val photos: List<com.ralletix.model.business.Picture>,
    val subtitle: String?,
    val advertiserName: String?,
    val canReport: Boolean,
    val isRefreshing: Boolean,
    val sharedData: Any?,
)

/** The loaded advert as the details screen reads it: the name in its summary heads the no-photos text. */
interface SummarisedAdvert {
    fun summary(): AdvertSummaryName
}

interface AdvertSummaryName {
    fun name(): String
}
