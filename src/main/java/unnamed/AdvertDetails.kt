package unnamed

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

    companion object {
        @JvmField val DEFAULT = Any()
    }
}
