package unnamed

/** The product action of an ecommerce hit ("click", "purchase", "detail", "add") with its action fields ("&ti", "&tr", ...). */
class ActionHitBuilder(val action: String) {
    val params = HashMap<String, String?>()

    fun set(key: String, value: String?) {
        params[key] = value
    }

    fun setParam(key: String, value: String?) = set(key, value)
}
