package unnamed

import java.io.Serializable

/** The section of the edit settings screen that is open. */
sealed interface SettingsSection : Serializable

object NameSection : SettingsSection
object AgeSection : SettingsSection
object BudgetSection : SettingsSection
object OccupationSection : SettingsSection
object LifestyleSection : SettingsSection
object MoveInSection : SettingsSection
object StaySection : SettingsSection
object MinStaySection : SettingsSection
object MaxStaySection : SettingsSection
data class VerificationSection(val expiryDate: com.ralletix.model.business.date.ZonedDate, val verifiedBy: VerificationBadges) : SettingsSection
object LanguagesSection : SettingsSection
object DeactivateSection : SettingsSection
object DeleteSection : SettingsSection

/** The page the home sheet shows. */
sealed interface HomeSheetPage : Serializable

data class BillingPeriodPage(val billingPeriod: Any?) : HomeSheetPage
data class GenderPage(val gender: Any?) : HomeSheetPage
data class OccupationPage(val occupation: Any?, val gender: Gender3? = null) : HomeSheetPage
data class SharingWithPage(val sharingWith: Any?) : HomeSheetPage
object PhotoPage : HomeSheetPage

/** The page the conversations options sheet shows. */
sealed interface OptionsPage : Serializable

object FiltersPage : OptionsPage
object FoldersPage : OptionsPage
object LabelsPage : OptionsPage
object AdvertsPage : OptionsPage
object SortPage : OptionsPage
object BulkReplyPage : OptionsPage
data class ReplyAllInfoPage(val type: ReplyType) : OptionsPage
data class DeleteLabelPage(val labelId: Any?) : OptionsPage

/** Which adverts the conversations are filtered by. */
sealed interface AdvertFilter : Serializable

object AllAdverts : AdvertFilter
object WantedContacted : AdvertFilter
data class CustomAdvert(val id: String?, val title: String?) : AdvertFilter

/** Where the upload of the home sheet photo stands. */
sealed interface SheetPhotoUpload : Serializable

object UploadIdle : SheetPhotoUpload
object UploadReady : SheetPhotoUpload
object UploadDone : SheetPhotoUpload
object UploadFailed : SheetPhotoUpload
object UploadRetrying : SheetPhotoUpload

/** The result of posting a draft advert. */
sealed interface PostAdvertResult

data class SuccessUploadAd(val advert: Any?) : PostAdvertResult
data class ErrorUploadAd(val error: Any?) : PostAdvertResult
data class RetryAdvertUpload(val message: String?, val advertId: Any?) : PostAdvertResult

/** The result of loading a draft advert. */
sealed interface DraftLoadResult

data class DraftRedirect(val destination: Any?) : DraftLoadResult
data class DraftLoaded(val content: Any?) : DraftLoadResult
data class DraftError(val message: String?, val code: String?) : DraftLoadResult

/** How quickly an advertiser answers. */
sealed interface ResponseRate : Serializable

object GoodResponseRate : ResponseRate
object AverageResponseRate : ResponseRate
object BelowAverageResponseRate : ResponseRate
object LowResponseRate : ResponseRate

/** Which listings a search is restricted to. */
sealed interface ListingRestriction : Serializable

object ListingRestrictionNone : ListingRestriction
object ListingRestrictionContacted : ListingRestriction
data class ListingRestrictionCustom(val value: String?) : ListingRestriction

// Login methods of the email login screen.
object SmartLockLogin : Serializable
object SavedCredentialsLogin : Serializable

// Steps of the post advert flow.
object LoadingAction : Serializable
object ShowFlowAction : Serializable
object FinishAction : Serializable
object LoadFailedAction : Serializable
object ForwardAction : Serializable
object BackwardAction : Serializable
data class NavigateAction(val args: Any?) : Serializable
data class SnackbarAction(val text: String) : Serializable

// Other markers: clicks, tags of input rows, the draft kept on disk, the bulk reply type.
object CloseClicked : Serializable
object MinStayClicked : Serializable
object MaxStayClicked : Serializable
object DualInputTag : Serializable
object SingleInputTag : Serializable
object PersistedDraft : Serializable
object BulkReply : ReplyType

/** The rows of the email form. */
enum class EmailFormField { EMAIL_INPUT, TOP_SPACE, HEADER_SPACE, BOTTOM_SPACE }

/** The sections of the basic profile settings list. */
enum class BasicProfileKind { BASIC_PROFILE, OPTIONS, ALERTS }

/** Why buying from the store could not go ahead. */
enum class BillingError { MISSING_DETAILS, PLAY_SERVICES_MISSING, SERVICE_UNAVAILABLE, NO_PRODUCTS }

// How the post advert flow was opened: for a new advert of a type, or to edit an advert.
data class NewAdvertArgs(val type: Any?) : PostAdvertArgs
data class EditAdvertArgs(val advert: Any?) : PostAdvertArgs
