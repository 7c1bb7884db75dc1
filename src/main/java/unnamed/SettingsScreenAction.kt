package unnamed

/** Taps on the settings screen. */
sealed interface SettingsScreenAction

data object OpenMapOptionsAction : SettingsScreenAction
data object ChangeEmailAction : SettingsScreenAction
data object OpenPrivacySettingsAction : SettingsScreenAction
data object DeleteAccountAction : SettingsScreenAction
data object OpenNotificationsAction : SettingsScreenAction
data object OpenPriceFormatAction : SettingsScreenAction
data object ChangePasswordAction : SettingsScreenAction
data object OpenHelpAction : SettingsScreenAction
data object SignOutAction : SettingsScreenAction
data class OpenAlertsAction(val channel: Any?) : SettingsScreenAction
data class OpenInterestsAction(val interest: Any?) : SettingsScreenAction

/** Screens the settings screen opens, with what each needs to start. */
data class ChangeEmailScreen(val email: String?)
data class ChangePasswordScreen(val email: String?)
data class DeleteAccountScreen(val email: String?)
data class AlertSettingsScreen(val alerts: Any?, val channel: Any?)
data class InterestsScreen(val interest: Any?)
data class SocialAccountScreen(val source: Any)

/** The social account screen opened from the settings screen. */
data object SocialAccountSource

/** Effects the settings screen's view model sends to its fragment once. */
data object OpenMapOptionsEffect
data object OpenPrivacySettingsEffect
data object OpenNotificationsEffect
data object OpenHelpEffect
data object ConfirmSignOutEffect
data class OpenChangeEmailEffect(val screen: ChangeEmailScreen)
data class OpenChangePasswordEffect(val screen: ChangePasswordScreen)
data class OpenDeleteAccountEffect(val screen: DeleteAccountScreen)
data class OpenSocialAccountEffect(val screen: SocialAccountScreen)
data class OpenAlertsEffect(val screen: AlertSettingsScreen)
data class OpenInterestsEffect(val screen: InterestsScreen)
