package unnamed

/**
 * The fields of one e-commerce product hit, keyed by their hit parameter names; custom dimensions
 * go under "cd" and their index. A stand-in for Google Analytics' Product, which is not served.
 */
class ProductBuilder {
    val fields = HashMap<String, String>()

    fun put(key: String, value: String) {
        fields[key] = value
    }

    fun setDimension(index: Int, value: String) {
        put("cd$index", value)
    }
}
