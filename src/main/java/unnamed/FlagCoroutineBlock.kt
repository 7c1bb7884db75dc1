package unnamed

import kotlin.coroutines.Continuation

/** Updates the featured ads with whether the returned result's status was positive. */
fun interface FeaturedFlagUpdating {
    suspend fun updateFeatured(positive: Boolean)
}

class FlagCoroutineBlock(
    val kind: Int,
    val featuredAds: Any?,
    val completion: Continuation<*>?,
    val positive: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (featuredAds as? FeaturedFlagUpdating)?.updateFeatured(positive)
    }
}
