package unnamed

/** Runs API calls: the HttpClient call executor. */
typealias ApiClient = HttpClient
