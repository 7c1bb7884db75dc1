/*
 * Holds the shared NameKey named session_id.
 */
package unnamed

object SessionKeys {
    val SESSION_ID: NameKey = NameKey("session_id")
}
