package unnamed

import kotlin.coroutines.Continuation

/**
 * A handler's suspend task of MultiSuspendContinuation.kt, picked by [kind]: 2 saves the featured
 * advert's bid ([runFeaturedAdsBid]).
 */
class MultiSuspendContinuation(
    val target: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        2 -> runFeaturedAdsBid(target as FeaturedAdsDetailsHandler)
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
