package unnamed

/** User actions of the registration screen. */
object ContinueAction

object TogglePasswordVisibilityAction

object ToggleMarketingAction

object OpenTermsAction

object ToggleSeekingRoomAction

object ToggleOfferingRoomAction

object ToggleSeekingFlatmateAction

/** User actions of the room details step. */
object EditRoomsAction

object SubmitRoomDetailsAction

object EditPropertyTypeAction

object ToggleParkingAction

object ToggleGardenAction

object ToggleBalconyAction

object ToggleGarageAction

object ToggleLivingRoomAction

object ToggleDisabledAccessAction

object ToggleBroadbandAction

object SelectFurnishedAction

object SelectPartFurnishedAction

object SelectUnfurnishedAction

/** User actions of the rent step. */
object EditBillingPeriodAction

object OpenRentInfoAction

object EditBillsAction

object SaveRentAction

/** User actions of the household step. */
object MaxAgeEnteredAction

class SelectGenderAction(val gender: Any)

class SelectOccupationAction(val occupation: Any?)

object ToggleCouplesAction

object ToggleSmokersAction

/** User actions of the areas step. */
class AddAreaAction(val areaId: String?)

class RemoveAreaAction(val areaId: String?)

/** User actions of the settings screen. */
sealed class SettingsScreenAction

object OpenMapOptionsAction : SettingsScreenAction()

object ChangeEmailAction : SettingsScreenAction()

object OpenPrivacySettingsAction : SettingsScreenAction()

object DeleteAccountAction : SettingsScreenAction()

object OpenNotificationsAction : SettingsScreenAction()

object OpenPriceFormatAction : SettingsScreenAction()

object ChangePasswordAction : SettingsScreenAction()

object OpenHelpAction : SettingsScreenAction()

object SignOutAction : SettingsScreenAction()

class OpenAlertsAction(val channel: Any?) : SettingsScreenAction()

class OpenInterestsAction(val interest: Any?) : SettingsScreenAction()

/** Screens the settings screen opens, and the effects that open them. */
class ChangeEmailScreen(val email: String?)

class DeleteAccountScreen(val email: String?)

class ChangePasswordScreen(val email: String?)

class SocialAccountScreen(val source: Any)

object SocialAccountSource

class AlertSettingsScreen(val alerts: Any?, val channel: Any?)

class InterestsScreen(val interest: Any?)

object OpenMapOptionsEffect

object OpenPrivacySettingsEffect

object OpenNotificationsEffect

object OpenHelpEffect

object ConfirmSignOutEffect

class OpenChangeEmailEffect(val screen: ChangeEmailScreen)

class OpenDeleteAccountEffect(val screen: DeleteAccountScreen)

class OpenChangePasswordEffect(val screen: ChangePasswordScreen)

class OpenSocialAccountEffect(val screen: SocialAccountScreen)

class OpenAlertsEffect(val screen: AlertSettingsScreen)

class OpenInterestsEffect(val screen: InterestsScreen)
