package unnamed

/**
 * The remote config values by key. No remote config service is served to the app, so the store
 * holds no values and every reader falls back to its default.
 */
class RemoteConfigStore(val parameters: Map<String, RemoteConfigValue> = emptyMap())

/** One remote config value; [source] 0 means the key has no value from any source. */
class RemoteConfigValue(val source: Int, private val value: String) {
    fun asBoolean(): Boolean = value.toBoolean()

    fun asString(): String = value
}
