/*
 * Wraps a notification item as a general-id NotificationType typed by this class.
 */
package unnamed

import kotlin.reflect.KClass

class NotificationWrapper(val notification: NotificationItem) : NotificationType {
    override fun id(): NotificationId = NotificationIds.GENERAL

    override fun getType(): KClass<out NotificationType> = NotificationWrapper::class
}
