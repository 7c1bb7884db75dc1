/*
 * Loads one featured advert by campaign and advert id through the holder's data source, and
 * returns it converted to its domain form.
 */
package unnamed

class FetchAdvertCoroutine(private val holder: FeaturedAdsDetailsHandler,
                           private val campaignId: String,
                           private val advertId: String) {
    suspend fun fetch(): Any? {
        val dataSource = holder.featuredAdsDao as FeaturedAdsDataSource
        val call = dataSource.api.getAdvert(campaignId, advertId)
        return (dataSource.callExecutor.execute(call) as FeaturedAdvertResponse).toDomain()
    }
}
