/*
 * Wraps a serializable entry so that the prompt's arguments stay serializable as a whole.
 */
package unnamed

import java.io.Serializable

data class NotificationPromptArgs(val entry: Serializable) : Serializable
