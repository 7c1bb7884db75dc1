/*
 * Wraps a user-agent string as a value type.
 */
package unnamed

data class UserAgent(
    val userAgent: String
)
