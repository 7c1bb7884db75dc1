/*
 * Gives Compose's MutatePriority the name the scroll code uses.
 */
package unnamed

typealias ScrollPriority = androidx.compose.foundation.MutatePriority
