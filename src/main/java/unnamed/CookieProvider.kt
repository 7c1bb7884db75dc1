package unnamed

import okhttp3.HttpUrl

/** Loads and saves the cookies of a url. */
interface CookieProvider {
    fun loadCookies(url: HttpUrl): List<Any?>

    fun saveCookies(url: HttpUrl, cookies: List<Any?>)
}
