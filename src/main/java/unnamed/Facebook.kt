package unnamed

import java.util.UUID

/** Facebook's login dialog, which hands the access token back to the app's fb<appId>://authorize address. */
class Facebook {
    fun redirectUri(): String = "fb" + AppConfig.get().facebookAppId() + "://authorize"

    fun loginUrl(): String =
        "https://www.facebook.com/v3.3/dialog/oauth?client_id=" + AppConfig.get().facebookAppId() +
            "&redirect_uri=" + redirectUri() +
            "&scope=email,user_birthday&auth_type=rerequest&response_type=token&state=" + UUID.randomUUID()

    fun parseAccessToken(url: String?): String? = accessToken(url)

    /** The access_token parameter of the redirect's fragment, or null when absent. */
    fun accessToken(url: String?): String? {
        val fragment = url?.substringAfter('#', "") ?: return null
        return fragment.split('&').firstOrNull { it.startsWith("access_token=") }
            ?.substringAfter('=')
            ?.let { java.net.URLDecoder.decode(it, "UTF-8") }
    }
}
