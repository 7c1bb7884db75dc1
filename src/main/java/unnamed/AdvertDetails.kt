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

    companion object {
        @JvmField val DEFAULT = Any()
    }
}
