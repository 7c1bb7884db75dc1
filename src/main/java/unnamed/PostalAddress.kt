package unnamed

import java.io.Serializable

/**
 * Postal Address
 */
class PostalAddress(
    val postcode: String,
    val streetName: String,
    val city: String?,
    val areas: List<String>

) : Serializable
