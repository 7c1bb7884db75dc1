package unnamed

/** The advert details screen showing a loaded advert. */
data class AdvertContentState(
    val advert: AdvertModel,
    val media: List<Any?>,
    val screenState: ScreenState,
    val sendingMessage: Boolean,
    val active: Boolean,
    val title: String?,
    val subtitle: String?,
    val shareInfo: AdvertShareInfo,
)
