package unnamed

/**
 * Each constructor copies the given client's builder, applies shared defaults, then adds
 * interceptors, leaving the passed client unchanged.
 */
class HttpClientProvider {

    // Selects which of the client setups below this instance was built with
    private val kind: Int

    private val httpClient: We1

    constructor(okHttpClient: We1, headerInterceptor: ServiceParams) {
        kind = 1
        val builder = okHttpClient.b()
        ClientDefaults.configure(builder)
        // Only the header interceptor is added here, with no URL interceptor.
        builder.a(headerInterceptor)
        httpClient = We1(builder)
    }

    constructor(okHttpClient: We1, urlInterceptor: ClientOptions, headerInterceptor: ServiceParams) {
        kind = 0
        val builder = okHttpClient.b()
        ClientDefaults.configure(builder)
        // The URL interceptor is added before the header interceptor, so it runs first.
        builder.a(urlInterceptor)
        builder.a(headerInterceptor)
        httpClient = We1(builder)
    }

    constructor(
        okHttpClient: We1,
        urlInterceptor: ClientOptions,
        headerInterceptor: ServiceParams,
        sessionManager: SessionManager2
    ) {
        kind = 2
        val builder = okHttpClient.b()
        ClientDefaults.configure(builder)
        // Cookies come from the session manager's handler, so requests share that session.
        builder.k = Ze0(sessionManager.cookieHandler())
        builder.a(urlInterceptor)
        builder.a(headerInterceptor)
        httpClient = We1(builder)
    }

    constructor(
        okHttpClient: We1,
        urlInterceptor: ClientOptions,
        headerInterceptor: ServiceParams,
        sessionManager: SessionManager2,
        marker: Byte
    ) {
        kind = 3
        val builder = okHttpClient.b()
        ClientDefaults.configure(builder)
        builder.k = Ze0(sessionManager.cookieHandler())
        builder.a(urlInterceptor)
        builder.a(headerInterceptor)
        httpClient = We1(builder)
    }

    fun getClient(): We1 {
        // Every kind returns the same client; kind only records which constructor built it.
        return when (kind) {
            0 -> httpClient
            1 -> httpClient
            2 -> httpClient
            else -> httpClient
        }
    }
}
