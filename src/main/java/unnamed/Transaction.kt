/*
 * A data class that identifies a Currency subtype by its string id.
 */
package unnamed

data class Transaction(
    val id: String
) : Currency()
