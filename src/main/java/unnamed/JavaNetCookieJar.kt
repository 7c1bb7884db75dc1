package unnamed

import java.net.CookieHandler
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps OkHttp's cookies in a java.net.CookieHandler (the session manager's), as okhttp's
 * urlconnection module does: responses' cookies go in as Set-Cookie headers, and requests get the
 * name=value pairs of the handler's Cookie headers for their URL.
 */
class JavaNetCookieJar(private val cookieHandler: CookieHandler) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieHandler.put(url.toUri(), mapOf("Set-Cookie" to cookies.map { it.toString() }))
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookieHandler.get(url.toUri(), emptyMap())
            .filterKeys { it.equals("Cookie", ignoreCase = true) }
            .values.flatten()
            .flatMap { it.split(';') }
            .mapNotNull { pair ->
                val eq = pair.indexOf('=')
                if (eq <= 0) null
                else Cookie.Builder().domain(url.host).name(pair.substring(0, eq).trim())
                    .value(pair.substring(eq + 1).trim().removeSurrounding("\"")).build()
            }
}
