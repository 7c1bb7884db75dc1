package unnamed

// Outcomes a closed settings screen hands back (see SettingsResult).

class MessageResult(val message: String) : SettingsResult

object MapOptionsUpdated : SettingsResult

object InterestsUpdated : SettingsResult

class AlertsUpdated(val alerts: Any?) : SettingsResult

object AuthenticationFailed : SettingsResult

class PasswordUpdated(val email: String?) : SettingsResult

object AccountDeleted : SettingsResult
