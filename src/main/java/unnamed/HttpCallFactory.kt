/*
 * Creates OkHttp calls by fetching the client from the provider on every call, so the client is
 * resolved when each call is made.
 */
package unnamed

import javax.inject.Provider
import okhttp3.Call
import okhttp3.Request

class HttpCallFactory(okHttpClient: Provider<*>) : Call.Factory {
    val clientProvider: Provider<*> = okHttpClient

    override fun newCall(request: Request): Call {
        return (clientProvider.get() as HttpClientProvider).getClient().newCall(request)
    }
}
