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
    companion object {
        @JvmField val DEFAULT = Any()
    }
}
