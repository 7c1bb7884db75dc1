/*
 * NotificationsPrompt names the same singleton as NotificationPermission, nothing more.
 */
package unnamed

typealias NotificationsPrompt = NotificationPermission
