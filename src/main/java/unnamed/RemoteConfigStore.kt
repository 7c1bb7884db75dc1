package unnamed

/**
 * Stands for Firebase Remote Config's fetched values (FirebaseRemoteConfig.getAll(), by key), which
 * RemoteConfigReader reads for the app's own feature switches. firebase-config is not served here,
 * so the store holds no values: every switch reads its default (getBoolean gives false).
 */
class RemoteConfigStore(val parameters: Map<String, RemoteConfigValue> = emptyMap())

/** One remote config value; [source] 0 means the key has no value from any source. */
class RemoteConfigValue(val source: Int, private val value: String) {
    fun asBoolean(): Boolean = value.toBoolean()

    fun asString(): String = value
}
