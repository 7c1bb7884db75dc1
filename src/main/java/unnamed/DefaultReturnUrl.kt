/*
 * Builds a stripesdk payment return URL that ends with the package name.
 */
package unnamed

data class DefaultReturnUrl(
    val packageName: String
) {
    fun getUrl(): String {
        return "stripesdk://payment_return_url/$packageName"
    }
}
