/*
 * Fetches statistics for the host's draft advert: it builds query parameters from the draft, turns
 * them into a request, sends it through the details' service, awaits the response and returns its
 * stats.
 */
package unnamed

class DraftSaveCoroutine2(val host: AdvertPreviewController) {
    suspend fun invoke(): Any {
        val controller = host
        val details = controller.details
        val draft = controller.draft
        val advertId = draft.advertId
        // Offered drafts use advert_id and advert_type offered; all others use flatshare_id and
        // flatshare_type wanted, and both carry the draft's advertId.
        val params = if (draft.offered) {
            MapUtil.of("advert_id" to advertId, "advert_type" to "offered")
        } else {
            MapUtil.of("flatshare_id" to advertId, "flatshare_type" to "wanted")
        }
        val query = CallAdapterFactory.buildRequest(details.factory as CallAdapterFactory, params, 2)
        val call = (details.service as AdvertService).fetch(query)
        val response = (details.repository as AdvertDetails).await(call)
        // The cast throws ClassCastException if await yields any other type.
        val statsResponse: MyAdvertStatsResponse = response as MyAdvertStatsResponse
        val stats = statsResponse.stats
        return stats
    }
}
