package unnamed

/** Saved-search calls through [searchApi], run by the app's HTTP client. */
class SearchRepository(private val searchApi: SearchApi, private val httpClient: HttpClient)
