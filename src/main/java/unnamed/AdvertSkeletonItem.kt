package unnamed

/**
 * A skeleton advert card shown while adverts load; null image and margins fall back to the card's
 * defaults.
 */
data class AdvertSkeletonItem(
    val skeletonId: Any? = null,
    val mode: SkeletonMode = SkeletonModeShown,
    val imageRes: Int? = null,
    val marginTop: Int? = null,
    val marginHorizontal: Int? = null,
)
