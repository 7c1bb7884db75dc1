package unnamed

/** What the user did on the notifications prompt. */
sealed interface NotificationsPromptResult

object NotificationsPromptClosed : NotificationsPromptResult

object NotificationsPermissionRequested : NotificationsPromptResult

object OpenSettingsRequested : NotificationsPromptResult
