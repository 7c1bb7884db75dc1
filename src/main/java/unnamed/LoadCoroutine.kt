/*
 * Starts three fetches for the same vendor and advert concurrently in the caller's scope, then
 * awaits them in a fixed order and stores each result on the loader.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object LoadCoroutine {

    suspend operator fun CoroutineScope.invoke(
        loader: FeaturedAdsDetailsHandler,
        vendorId: String?,
        advertId: String?
    ) {
        val advertDeferred = async(
            block = FetchAdvertCoroutine(loader, vendorId, advertId)
        )
        val rankingsDeferred = async(
            block = FetchRankingsCoroutine(loader, vendorId, advertId)
        )
        val dailyStatsDeferred = async(
            block = FetchDailyStatsCoroutine(loader, vendorId, advertId)
        )
        // Results are stored in the order advert, rankings, daily stats, whatever order the
        // fetches finish in; if one fails, its await throws and the fields after it are not
        // assigned.
        val advert = advertDeferred.await()
        loader.advert = advert
        val rankings = rankingsDeferred.await()
        loader.rankings = rankings
        val dailyStats = dailyStatsDeferred.await()
        loader.dailyStats = dailyStats
    }
}
