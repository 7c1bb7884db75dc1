/*
 * Data class holding one string key, compared and hashed by that key.
 */
package unnamed

data class OpaqueKey(val key: String)
