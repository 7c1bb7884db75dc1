/*
 * Implements Stripe's network client against one fixed base server. Each request keeps only its
 * path and query, gets its headers copied, and has its body written when it is a POST. The status
 * code chooses whether the body is read from the input or the error stream, and file requests are
 * refused.
 */
package unnamed

import com.stripe.android.core.networking.StripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.core.networking.StripeResponse
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends Stripe's requests to [server] (the ralletix.server setting): each request's path and query under that base URL. */
class StripeServerNetworkClient(private val server: String) : StripeNetworkClient {

    override suspend fun executeRequest(request: StripeRequest): StripeResponse<String> = withContext(Dispatchers.IO) {
        val url = URL(request.url)
        // A trailing slash on server is trimmed because the path starts with one, so the joined
        // URL has no double slash.
        val connection = URL(server.trimEnd('/') + url.path + (url.query?.let { "?$it" } ?: "")).openConnection() as HttpURLConnection
        connection.requestMethod = request.method.code
        (request.headers + request.postHeaders.orEmpty()).forEach { (name, value) -> connection.setRequestProperty(name, value) }
        if (request.method == StripeRequest.Method.POST) {
            connection.doOutput = true
            connection.outputStream.use { request.writePostBody(it) }
        }
        val code = connection.responseCode
        val body = (if (code in 200..299) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }
        // Null header keys, which HttpURLConnection uses for the status line, are dropped.
        StripeResponse(code, body, connection.headerFields.filterKeys { it != null })
    }

    override suspend fun executeRequestForFile(request: StripeRequest, outputFile: File): StripeResponse<File> =
        throw UnsupportedOperationException("No file is fetched from Stripe")
}
