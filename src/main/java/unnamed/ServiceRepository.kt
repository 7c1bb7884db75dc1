package unnamed

/**
 * A REST repository: the service it calls (with a second service or a response adapter), the HTTP
 * client and the query builder.
 */
class ServiceRepository {
    val service: Any
    val second: Any
    val httpClient: HttpClient
    val params: RequestFactory

    constructor(service: Any, httpClient: HttpClient, params: RequestFactory, extra: Any) {
        this.service = service
        this.second = extra
        this.httpClient = httpClient
        this.params = params
    }

    constructor(service: Any, second: Any, httpClient: HttpClient, params: RequestFactory) {
        this.service = service
        this.second = second
        this.httpClient = httpClient
        this.params = params
    }
}
