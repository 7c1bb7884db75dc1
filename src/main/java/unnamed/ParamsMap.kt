package unnamed

/**
 * Request parameters in the order they were put.
 */
class ParamsMap : LinkedHashMap<String, String?>() {
    fun putString(key: String, value: String?) {
        put(key, value)
    }

    fun toMap(): LinkedHashMap<String, String?> = this
}
