package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's user agent with every request.
 */
class UserAgentInterceptor(private val userAgent: UserAgent) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent.userAgent).build())
}
