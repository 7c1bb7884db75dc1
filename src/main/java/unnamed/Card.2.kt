package unnamed

import java.io.Serializable

/**
 * Read and written under the JSON key "last_4_digits".
 */
data class Card(
    @field:JsonExposed @field:JsonName("last_4_digits") val lastFourDigits: String
) : Serializable
