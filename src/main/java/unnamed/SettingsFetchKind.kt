package unnamed

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** What a settings fetch works with: the call, its request, the parser holder, the cache, the context and the settings it publishes. */
class SnapshotBuilder2(
    val pssOrRam: Any?,
    val reasonCodeOrCores: Any?,
    val importanceOrState: Any?,
    val buildId: Any?,
    val rssOrDiskSpace: Any?,
    val timestampOrSimulator: Any?,
    val buildIdMappings: Any?,
)

/** The app and device a settings request is made for. */
class Draft2(
    val googleAppId: String,
    val deviceModel: String,
    val osBuildVersion: String,
    val osDisplayVersion: String,
    val instanceId: Any?,
    val displayVersion: String,
    val buildVersion: String,
    val source: Int,
)

/** Makes the settings HTTP requests. */
class HttpRequestFactory

/** The status code and body of a finished request. */
class SettingsResponse(val code: Int, val body: String?)

/** A GET request to [url] with [queryParams]; [headers] are sent with it. */
class HttpGetRequest(val url: String, val queryParams: Map<String, String>) {
    val headers: MutableMap<String, String> = HashMap()

    fun execute(): SettingsResponse {
        val query = queryParams.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val connection = URL(if (query.isEmpty()) url else "$url?$query").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.requestMethod = "GET"
            headers.forEach { (name, value) -> connection.addRequestProperty(name, value) }
            connection.connect()
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() }
            return SettingsResponse(code, body)
        } finally {
            connection.disconnect()
        }
    }
}

/** The settings call: the endpoint and the factory its requests come from. */
class AlertCheckBoxBinding4(val url: Any?, val requestFactory: Any?) {

    /** The settings JSON of a successful response, or null. */
    fun parseJson(response: SettingsResponse): JSONObject? =
        if (response.code == 200 || response.code == 201 || response.code == 202 || response.code == 203) {
            try {
                JSONObject(response.body ?: "")
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

    companion object {
        fun buildQueryParams(request: Draft2): Map<String, String> {
            val params = HashMap<String, String>()
            params["build_version"] = request.buildVersion
            params["display_version"] = request.displayVersion
            params["source"] = request.source.toString()
            val instance = request.instanceId as String?
            if (!instance.isNullOrEmpty()) params["instance"] = instance
            return params
        }

        fun applyHeaders(request: HttpGetRequest, settings: Draft2) {
            request.headers["X-CRASHLYTICS-GOOGLE-APP-ID"] = settings.googleAppId
            request.headers["X-CRASHLYTICS-API-CLIENT-TYPE"] = "android"
            request.headers["X-CRASHLYTICS-API-CLIENT-VERSION"] = "19.0.0"
            request.headers["Accept"] = "application/json"
            request.headers["X-CRASHLYTICS-DEVICE-MODEL"] = settings.deviceModel
            request.headers["X-CRASHLYTICS-OS-BUILD-VERSION"] = settings.osBuildVersion
            request.headers["X-CRASHLYTICS-OS-DISPLAY-VERSION"] = settings.osDisplayVersion
        }
    }
}

/** Holds the clock settings expiry is measured with. */
class CountryItemInflater3(val timeSource: Any?)

/** Settings read from the server's JSON; they are stale after [expiresAtMillis]. */
class ParsedSettings(val json: JSONObject, val expiresAtMillis: Long)

/** Reads settings JSON of version 3; also serves as the clock expiry is measured with. */
open class SettingsComponent(val kind: Int) {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun parse(clock: SettingsComponent, json: JSONObject): ParsedSettings {
        val cacheSeconds = json.optInt("cache_duration", 3600)
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else clock.currentTimeMillis() + cacheSeconds * 1000L
        return ParsedSettings(json, expiresAt)
    }
}

/** Reads settings JSON of any other version: they expire an hour after reading. */
class FallbackSettingsComponent(kind: Int) : SettingsComponent(kind) {
    override fun parse(clock: SettingsComponent, json: JSONObject): ParsedSettings =
        ParsedSettings(json, clock.currentTimeMillis() + 3600 * 1000L)
}

/** The settings cache: the file fetched settings are written to. */
class BehaviorDelegate(val cacheFile: Any?)
