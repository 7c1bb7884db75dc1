/*
 * Carries the NotificationPromptArgs for the notification prompt and compares them by value.
 */
package unnamed

data class OpenNotificationPrompt(val args: NotificationPromptArgs)
