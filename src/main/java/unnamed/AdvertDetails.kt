package unnamed

import com.ralletix.integration.webservice.exception.NotEnoughListingsException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.model.business.advert.AbstractAd

/**
 * The account's adverts over HTTP: requests are built by [requestFactory] for the signed-in
 * [userService] session, sent through [httpClient], and bodies converted by [mapper].
 */
class AdvertDetails(
    val userService: UserService,
    val requestFactory: RequestFactory,
    val httpClient: HttpClient,
    val mapper: Any,
) {
    val apiService: UserService get() = userService

    val repository: HttpClient get() = httpClient

    fun getMyAdverts(page: Int): MyAdvertsResponse2 =
        httpClient.execute(userService.getMyAdverts(requestFactory.buildParams(mapOf("page" to page.toString()))))

    /** Spends one of the account's boosts ([boostId], when one is chosen) on the advert [advertId]. */
    fun boostAdvert(advertId: String, boostId: String?) {
        val params = mutableMapOf("function" to "boost_advert", "advert_id" to advertId)
        if (boostId != null) params["boost_id"] = boostId
        httpClient.execute(userService.boostAdvert(requestFactory.buildParams(params))).close()
    }

    fun renewAdvert(advertId: String, isOffered: Boolean): AbstractAd = advertAction("renew", advertId, isOffered)

    fun deactivateAdvert(advertId: String, isOffered: Boolean): AbstractAd = advertAction("deactivate", advertId, isOffered)

    fun activateAdvert(advertId: String, isOffered: Boolean): AbstractAd = advertAction("activate", advertId, isOffered)

    /** Runs [function] on the advert and returns it as it now stands; a refusal throws with the server's message. */
    private fun advertAction(function: String, advertId: String, isOffered: Boolean): AbstractAd {
        val params = mapOf("function" to function, "advert_id" to advertId, "advert_type" to if (isOffered) "offered" else "wanted")
        val reply = httpClient.execute(userService.advertAction(requestFactory.buildParams(params)))
        when {
            !reply.loggedIn -> throw NotLoggedInException()
            reply.notEnoughListings -> throw NotEnoughListingsException(reply.message)
            !reply.success -> throw Exception(reply.message)
        }
        return (reply.offered + reply.wanted).first()
    }

    /** The advert's views and contacts a day ("advert_id", "advert_type" in [params]). */
    fun getAdvertStats(params: Map<String, String>): List<AdvertStats> =
        httpClient.execute(userService.advertStats(requestFactory.buildParams(params + ("function" to "advert_stats")))).getStats()

    companion object {
        @JvmField val DEFAULT = Any()
    }
}
