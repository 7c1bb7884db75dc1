package unnamed

import kotlin.coroutines.Continuation

/** Loads the details of the featured advert shown on the featured ads details screen. */
fun interface AdvertDetailsLoading {
    suspend fun loadAdvert(advert: Any?)
}

class AdvertCoroutineBlock(
    val viewModel: Any?,
    val advert: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (viewModel as? AdvertDetailsLoading)?.loadAdvert(advert)
    }
}
