package unnamed

import java.io.Serializable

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
sealed class SettingsScreenAction : java.io.Serializable

object OpenMapOptionsAction : SettingsScreenAction()

object ChangeEmailAction : SettingsScreenAction()

/** The settings list's email row. */
typealias EmailAction = ChangeEmailAction

object OpenPrivacySettingsAction : SettingsScreenAction()

object DeleteAccountAction : SettingsScreenAction()

object OpenNotificationsAction : SettingsScreenAction()

object OpenPriceFormatAction : SettingsScreenAction()

object ChangePasswordAction : SettingsScreenAction()

/** The settings list's password row. */
typealias PasswordAction = ChangePasswordAction

object OpenHelpAction : SettingsScreenAction()

/** The settings list's biometric login row. */
object BiometricAction : SettingsScreenAction()

/** The settings list's search status row. */
object SearchStatusAction : SettingsScreenAction()

object SignOutAction : SettingsScreenAction()

class OpenAlertsAction(val channel: Any?) : SettingsScreenAction()

/** The settings list's alert rows: each names the alert type its sheet edits. */
typealias AccountInfoAction = com.ralletix.model.business.AlertType.AccountInfo
typealias AdvicePromosAction = com.ralletix.model.business.AlertType.AdvicePromosTips
typealias LiveRentFreeAction = com.ralletix.model.business.AlertType.LiveRentFree
typealias NewInterestsAction = com.ralletix.model.business.AlertType.NewInterests
typealias NewMatchingAction = com.ralletix.model.business.AlertType.MatchingAdverts
typealias NewMessagesAction = com.ralletix.model.business.AlertType.NewMessages
typealias SavedSearchesAction = com.ralletix.model.business.AlertType.SavedSearches
typealias CompanyBlogsAction = com.ralletix.model.business.AlertType.Blogs
typealias CompanyNewsAction = com.ralletix.model.business.AlertType.News
typealias SpeedEventsAction = com.ralletix.model.business.AlertType.SpeedFlatmating
typealias ViewingsAction = com.ralletix.model.business.AlertType.Viewings

class OpenInterestsAction(val interest: Any?) : SettingsScreenAction()

/** The settings list's interests row: the action its handler opens the interests screen for. */
val InterestsAction2 = OpenInterestsAction(null)

/** Screens the settings screen opens, and the effects that open them. */
class ChangeEmailScreen(val email: String?)

class DeleteAccountScreen(val email: String?)

class ChangePasswordScreen(val email: String?)

class SocialAccountScreen(val source: Any)

object SocialAccountSource

/** The alert sheet's request: the account's alerts and the type to edit. */
fun AlertSettingsScreen(alerts: Any?, channel: Any?) =
    com.ralletix.model.business.AlertBottomSheetRequest(alerts as com.ralletix.model.business.Alerts, channel as com.ralletix.model.business.AlertType)

class InterestsScreen(val interest: Any?)

object OpenMapOptionsEffect : AlertsSource

object OpenPrivacySettingsEffect

object OpenNotificationsEffect

object OpenHelpEffect

object ConfirmSignOutEffect

class OpenChangeEmailEffect(val screen: ChangeEmailScreen) : AlertsSource

class OpenDeleteAccountEffect(val screen: DeleteAccountScreen)

class OpenChangePasswordEffect(val screen: ChangePasswordScreen) : AlertsSource

class OpenSocialAccountEffect(val screen: SocialAccountScreen)

typealias OpenAlertsEffect = AlertRequested

/** The interests effect is the settings' InterestsNavigation, which opens the interests screen. */
@Suppress("UNUSED_PARAMETER")
fun OpenInterestsEffect(screen: InterestsScreen) = InterestsNavigation


/** Actions the list, upgrade and results screens send to their view models. */
object RegisterClicked

object LoginClicked

class BuyClicked(val productId: String)

object RetryClicked

object RefreshClicked

object CheckoutClicked

object BuyExtraClicked

object LoginAction

class PreviewAction(val advertId: String)

class ShareAction(val advertId: String)

class RemoveAction(val advertId: String)

class DetailsAction(val advertId: String)

class ContactAction(val advertId: String)

object ConfirmAction

object CancelAction

object ToggleAlerts

object ToggleEmails

object StartEditing

object Delete

class OpenListing(val id: Any?)

class ChangeSelectionMode(val mode: Any?)

class ChangeFormat(val format: Any?)

class ChangeType(val type: Any?)

/** Outcomes of a purchase on the upgrade screen. */
typealias UpgradeFailed = com.ralletix.model.business.FailedToAddUpgrade

typealias ExtraListingFailed = com.ralletix.model.business.FailedToAddExtraListing

object PurchaseUpdated

/** Effects the view models emit for their fragments. */
object CloseScreen

class ShareAdvert(val content: Any?)

class ShowUpgrade(val request: UpgradeRequest)

class StartContact(val contactId: Any?)

class OpenCheckout(val request: CheckoutRequest)

class OpenConfirmation(val destination: ConfirmationDestination)

class OpenFaq(val destination: FaqDestination)

/** Requests and destinations those effects carry. */
class UpgradeRequest(val kind: AdvertKind) : Serializable

class CheckoutRequest(val pricing: Any?, val advertKind: Any?, val extras: Any?, val selected: Any?) : Serializable

class ConfirmationDestination

class FaqDestination(val faq: Any?)

class ListingDestination(val listingId: Any?)

class SelectionModeDestination(val mode: Any?)

/** Whether an advert offers a room or looks for one. */
sealed interface AdvertKind : Serializable

object OfferedKind : AdvertKind

object WantedKind : AdvertKind

/** Sign-in modes an auth request starts in. */
object LoginMode : Serializable

object RegisterMode : Serializable

/** The result of a step that answers with no value. */
object UnitResult

/** Analytics events of the results screen. */
object FormOpened

object ListingOpened

object FormatClicked

object TypeClicked

enum class FormatEvent { COMPACT, EXPANDED }

/** The results list's display format and type. */
object CompactFormat : Serializable

object ExpandedFormat : Serializable

object PrimaryType : Serializable

object SecondaryType : Serializable

/** Editing modes of a saved alert: not yet created, or synced with the server. */
object InitialMode : Serializable

object SyncedMode : Serializable

/** Where a search came from. */
object NewSearchSource : Serializable

object StoredSearchSource : Serializable

object AlertSearchSource : Serializable

object AllCategories : Serializable

object DefaultFilter : Serializable

class FilterSelection(val mode: Any?, val filter: Any?) : Serializable

object InitialListState

/** Analytics events of the registration screen. */
enum class ScreenEvents { RESTARTED }

class SignInNavigation(val args: Any?)

/** Results of the interest search. */
class InterestResult(val interest: Any?, val label: CharSequence?)

class CustomInterestResult(val label: CharSequence?, val query: String?)

class InterestResults(val results: List<Any?>)

class InterestError(val message: String?)

/** The registration form's picker section, a scroll target of a failed check. */
object PickerSection

/** A failed registration check: the step to reopen, where to scroll and the field in error. */
class ValidationFailure(val step: Any?, val scrollTarget: Any?, val errorField: Any?)

/** The arguments of the email settings screen: the email to show first. */
class EmailArgs(val email: String?) : Serializable

/** The arguments of the settings screen. */
class SettingsArgs(
    val verification: VerificationBadges?,
    val reference: Any?,
    val notifications: com.ralletix.model.business.Alerts,
    val verificationImage: Any?,
) : Serializable

/** Analytics events of the conversations options. */
enum class ConversationsAnalyticsEvent { KEYWORD_FILTER }

/** A picture of a draft advert: its 1-based position, id and caption. */
class DraftPicture(val position: Int, val id: String, val caption: String?) : Serializable

/** The choice a confirmation asks for, kept on the draft until answered. */
enum class PendingChoice { CONFIRM, CANCEL }

/** How a photo is scaled and at what quality it is loaded. */
enum class PhotoScale { DEFAULT }

enum class PhotoQuality { DEFAULT }
