package unnamed

import android.app.Application
import com.ralletix.integration.webservice.exception.NetworkConnectivityException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.integration.webservice.exception.ServerException
import com.ralletix.integration.webservice.exception.ServerUnavailableException
import java.io.IOException
import retrofit2.Call

/**
 * Runs the app's API calls one at a time on the calling thread: refuses them while the device is
 * offline, hands every reply to the session interceptor, and turns failures into the app's
 * exceptions (no connection, server unreachable, server or client errors).
 */
class HttpClient(
    private val connectivityChecker: ConnectivityChecker,
    application: Application,
    private val sessionInterceptor: SessionInterceptor,
    private val errorBodyParser: ErrorBodyParser,
) {

    fun <T> execute(call: Call<T>): T {
        if (!connectivityChecker.isConnected()) {
            throw OfflineException()
        }
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw NetworkConnectivityException(e.message, e)
        }
        if (!response.isSuccessful) {
            val code = response.code()
            throw when {
                code == 503 -> ServerUnavailableException()
                code >= 500 -> ServerException(code, response.message())
                else -> errorBodyParser.parse(code, response.errorBody())
            }
        }
        @Suppress("UNCHECKED_CAST")
        val body = response.body() as T
        sessionInterceptor.handleResponse(body)
        return body
    }
}
