package unnamed

/** A postcode found for the device location; a blank postcode lies outside the site's country. */
class PostcodeResult(private val postcode: String, private val country: String) {
    fun isUnsupported(): Boolean = postcode.isBlank()

    fun country(): String = country

    fun postcode(): String = postcode
}
