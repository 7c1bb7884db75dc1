package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** One fetched set of remote config values, with the rollouts they came from. */
class ConfigContainer(val configs: JSONObject, val rolloutMetadata: JSONArray, val templateVersion: Long)

/** Holds the config container last stored for one config kind (active or defaults). */
interface ConfigCache {
    fun current(): ConfigContainer?
}

/** A remote config value could not be read or parsed on the device. */
class FirebaseRemoteConfigClientException(message: String, cause: Throwable?) : Exception(message, cause)
