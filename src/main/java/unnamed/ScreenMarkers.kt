package unnamed

import java.io.Serializable

// Clicks, actions, categories and states the screens pass around as plain markers.
object AccountInfoCategory : Serializable
object AdvertFilterClicked : Serializable
typealias AdvertisedPriceFormat = com.ralletix.model.business.PriceFormat.Default
object AdvertiserCardStyle : Serializable
object AdvertiserNameStyle : Serializable
object AdvertiserTypeHeaderStyle : Serializable
object ApplyFiltersClicked : Serializable
object BackwardEvent : Serializable
object BoldMarkup : Serializable
object CloseOnboardingClicked : Serializable
object CloseOptions : Serializable
object CompanyNameAction : Serializable
object ConfirmDeleteClicked : Serializable
object DateOfBirthClicked : Serializable
object DeactivateClicked : Serializable
object DefaultLoginMode : Serializable
object DeleteAfterSendingToggled : Serializable
object DeletionInfoClicked : Serializable
object FirstNameAnchor : Serializable
object FolderFilterClicked : Serializable
object ForwardEvent : Serializable
object HideKeyboardEvent : Serializable
object InterestsCategory : Serializable
object KeywordChanged : Serializable
object LabelFilterClicked : Serializable
object LargeFontSize : Serializable
object LastNameAnchor : Serializable
object LiveRentFreeCategory : Serializable
object MatchingAdsCategory : Serializable
object MessagesCategory : Serializable
object MoveInClicked : Serializable
object NewsCategory : Serializable
object NewsletterCategory : Serializable
object OpenGalleryClicked : Serializable
/** The settings' price format row: the action its handler opens the price format sheet for. */
typealias PriceFormatAction = OpenPriceFormatAction
object ProfileNotFound : Serializable
object RegularMarkup : Serializable
object RetryUploadClicked : Serializable
object ReviewsFooterClicked : Serializable
object SaveAgeClicked : Serializable
object SaveMoveInClicked : Serializable
object SaveNameClicked : Serializable
object SaveStayClicked : Serializable
object SavedSearchesCategory : Serializable
object SearchingInHeaderStyle : Serializable
object SendReplyClicked : Serializable
object SessionExpired : Serializable
object SettingsSkipped : Serializable
object SettingsUnavailable : Serializable
object SharingWithAnyone : Serializable
object SharingWithMen : Serializable
object SharingWithWomen : Serializable
object ShowAgeToggled : Serializable
object SpeedFlatmatingCategory : Serializable
object SummaryHeaderStyle : Serializable
object SwatchListFailed : Serializable
object TipsCategory : Serializable
object Unfocused : KeyboardFocus
object VideoCheckDone : Serializable
object VideoTooLarge : Serializable
object VideoUnreadable : Serializable
object ViewingsCategory : Serializable

// Item kinds of the screens' lists.
interface UiItem2

typealias SettingsItem = SettingsListItem

interface DialogCheckBoxItem

interface EmailFormItem

/** Whether a text field has the keyboard focus. */
interface KeyboardFocus : Serializable

// Message folders and sort orders of the conversations list.
sealed interface MessageFolder : Serializable
object FolderTypeAll : MessageFolder
object FolderTypeUnread : MessageFolder
object FolderTypeInbox : MessageFolder
object FolderTypeUnreplied : MessageFolder
object FolderTypeSent : MessageFolder
object FolderTypeDeleted : MessageFolder
object SortOrderNone : Serializable
object SortOrderNameAsc : Serializable
object SortOrderDefaultAsc : Serializable

// What a screen's ui can be handed on as.
interface UiElement

interface UiContract

/** How a login was started. */
interface LoginMethod : Serializable

/** Text sizes named by the screens. */
object TypographyUtils {
    fun fontSize(size: Any): Float = if (size === LargeFontSize) Spacing.largest else Spacing.regular
}
