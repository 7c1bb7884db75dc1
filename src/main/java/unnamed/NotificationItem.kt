/*
 * Data class that wraps one Label as the text of a notification item.
 */
package unnamed

data class NotificationItem(val text: Label)
