package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The URL interceptor each API client adds ahead of its header interceptor, one kind per client
 * (1, 4, 5). The code shows nothing it adds to a request, so the request goes on as it is.
 */
class ClientOptions(val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
