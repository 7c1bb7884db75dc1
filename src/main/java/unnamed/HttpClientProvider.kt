/*
 * Builds one OkHttpClient per instance from a caller's base client. Each constructor calls
 * newBuilder on it, applies ClientDefaults.configure, adds its own cookie jar and interceptors,
 * then builds. The constructor chosen fixes kind and the setup, and getClient hands back that same
 * built client whatever the kind.
 */
package unnamed

import okhttp3.OkHttpClient

class HttpClientProvider {

    // Selects which of the client setups below this instance was built with
    private val kind: Int

    /**
     * Built once in whichever constructor runs and never reassigned, so every getClient call
     * returns the same instance.
     */
    private val httpClient: OkHttpClient

    constructor(okHttpClient: OkHttpClient, headerInterceptor: UserAgentInterceptor) {
        kind = 1
        val builder = okHttpClient.newBuilder()
        ClientDefaults.configure(builder)
        builder.addInterceptor(headerInterceptor)
        httpClient = builder.build()
    }

    constructor(okHttpClient: OkHttpClient, urlInterceptor: ClientOptions, headerInterceptor: UserAgentInterceptor) {
        kind = 0
        val builder = okHttpClient.newBuilder()
        ClientDefaults.configure(builder)
        // Application interceptors run in the order they are added, so urlInterceptor handles each
        // request before headerInterceptor does.
        builder.addInterceptor(urlInterceptor)
        builder.addInterceptor(headerInterceptor)
        httpClient = builder.build()
    }

    constructor(
        okHttpClient: OkHttpClient,
        urlInterceptor: ClientOptions,
        headerInterceptor: UserAgentInterceptor,
        sessionManager: SessionManager2
    ) {
        kind = 2
        val builder = okHttpClient.newBuilder()
        ClientDefaults.configure(builder)
        // Adds a cookie jar wrapping the session manager's cookie handler, which the kind 1 and
        // kind 0 setups leave out.
        builder.cookieJar(JavaNetCookieJar(sessionManager.cookieHandler()))
        builder.addInterceptor(urlInterceptor)
        builder.addInterceptor(headerInterceptor)
        httpClient = builder.build()
    }

    constructor(
        okHttpClient: OkHttpClient,
        urlInterceptor: ClientOptions,
        headerInterceptor: UserAgentInterceptor,
        sessionManager: SessionManager2,
        marker: Byte
    ) {
        kind = 3
        val builder = okHttpClient.newBuilder()
        ClientDefaults.configure(builder)
        builder.cookieJar(JavaNetCookieJar(sessionManager.cookieHandler()))
        builder.addInterceptor(urlInterceptor)
        builder.addInterceptor(headerInterceptor)
        httpClient = builder.build()
    }

    fun getClient(): OkHttpClient {
        return when (kind) {
            0 -> httpClient
            1 -> httpClient
            2 -> httpClient
            else -> httpClient
        }
    }
}
