/*
 * Value holders that the screens build and pass between handlers and views, with the post advert
 * flow's screen order. Most are Serializable data classes, so their equality and copies come from
 * their constructor values. The upgrade classes fix a store product id, a period and a product
 * type for the Upgrade base and take just the discount. PostAdvertFlow keeps an ordered list of
 * screens and works out progress, next and previous by finding a screen in that list by equality.
 */
package unnamed

import java.io.Serializable

// Events, states, rows and values the screens build and pass on; each holds the values it is built with.
data class AdvertFilterSelected(val filter: Any?) : Serializable
data class AdvertiserTypeField(val advertiserType: Any?) : Serializable
data class AvatarData(val avatar: Any?) : Serializable
data class BillingErrorCode(val code: Any?) : Serializable
/**
 * The discount overrides the base's property, so it is part of this class's equals, hashCode and
 * copy, and two upgrades with different discounts are not equal.
 */
data class BoldLongUpgrade(override val discount: Discount?) : Upgrade("b6months", java.time.Period.ofMonths(6), OffererProductType.DEFAULT, discount, 1), Serializable
/**
 * Differs from the six-month one in product id and period; Period.ofDays(30) keeps days and is not
 * equal to Period.ofMonths(1).
 */
data class BoldMonthUpgrade(override val discount: Discount?) : Upgrade("b30days", java.time.Period.ofDays(30), OffererProductType.DEFAULT, discount, 1), Serializable
data class BoldShortUpgrade(override val discount: Discount?) : Upgrade("b7days", java.time.Period.ofDays(7), OffererProductType.DEFAULT, discount, 1), Serializable
data class ButtonPair(val first: Any?, val second: Any?) : Serializable
data class Capitalization(val value: Any?) : Serializable
data class ConversationsOptionsUiState(val scaffoldState: Any?) : Serializable
data class DeleteLabelClicked(val labelId: Any?) : Serializable
/**
 * The early-bird upgrades pass the seeker product type, where the bold upgrades pass the offerer
 * type.
 */
data class EarlyBirdMonthUpgrade(override val discount: Discount?) : Upgrade("eba30days", java.time.Period.ofDays(30), SeekerProductType.DEFAULT, discount, 1), Serializable
data class EarlyBirdShortUpgrade(override val discount: Discount?) : Upgrade("eba7days", java.time.Period.ofDays(7), SeekerProductType.DEFAULT, discount, 1), Serializable
data class EditProfileAction(val field: Any?) : SettingsScreenAction(), Serializable
data class EditSettingsState(val screen: Any?) : Serializable
data class ErrorText(val value: Any?, val value2: Any?) : Serializable
data class FieldRow(val minField: Any?, val maxField: Any?) : Serializable
data class FolderSelected(val value: Any?) : Serializable
data class GenderSelected(val gender: Any?) : Serializable
data class HeaderField(val value: Any?) : EmailFormItem, Serializable
data class HomeSheetDialogEvent(val value: Any?) : Serializable
data class HomeSheetMessageEvent(val message: Any?) : Serializable
data class HomeSheetUiState(val scaffoldState: Any?) : Serializable
data class IconStack(val value: Any?, val value2: Any?) : Serializable
data class ImeOption(val value: Any?) : Serializable
data class LabelSelected(val label: Any?) : Serializable
data class LengthOfStayField(val min: Any?, val max: Any?) : Serializable
data class LoginSucceeded(val value: Any?) : Serializable
data class MaxStaySelected(val months: Any?) : Serializable
data class MinStaySelected(val months: Any?) : Serializable
data class MoveInDateField(val moveInDate: Any?) : Serializable
data class NameField(val firstName: Any?, val lastName: Any?) : Serializable
data class NextAction(val value: Any?) : Serializable
data class NotificationSettings(val settings: Any?) : Serializable
data class OccupationField(val occupation: Any?) : Serializable
data class OccupationSelected(val occupation: Any?) : Serializable
/**
 * Holds no values and is not a data class, so equals is identity and two instances never compare
 * equal; match it by type.
 */
class OfferedRoomType : Serializable
class OnboardingData : Serializable
data class PostAdvertScreenState(val state: Any?, val params: Any?) : Serializable
data class ProfileError(val items: Any?) : Serializable
data class ProfileErrorItem(val value: Any?) : Serializable
data class ProgressBackground(val value: Any?, val color: Any?) : Serializable
data class RedirectState(val destination: Any?) : Serializable
data class SavedText(val message: Any?) : Serializable
data class SelectedDate(val key: Any?, val selectedDate: Any?) : Serializable
data class SetDateAction(val value: Any?) : Serializable
/** The settings list's avatar row: the profile photo row, with the avatar's image. */
fun SettingsAvatarItem(value: AvatarData): SettingsListItem =
    PhotoItem(PhotoData(((value.avatar as? AvatarModel)?.image as? UrlImageSource)?.url))
data class SettingsError(val value: Any?) : Serializable
data class SettingsErrorEvent(val value: Any?) : Serializable
data class SettingsFailed(val value: Any?) : Serializable
data class SettingsLoaded(val value: Any?) : Serializable
data class SettingsMessageEvent(val message: Any?) : Serializable
data class SettingsSaveFailed(val message: Any?) : Serializable
class SettingsSnapshot : Serializable
/** The settings list as the handler builds it: the items the settings screen shows. */
typealias SettingsUiState = ItemsSuccess
data class SharingOption(val sharingWith: Any?, val text: String) : Serializable
data class SharingSelected(val sharingWith: Any?) : Serializable
data class ShowErrorMessage(val value: Any?) : Serializable
data class ShowToast(val message: Any?) : Serializable
data class Spacer(val value: Any?) : Serializable
data class SpacerField(val value: Any?, val value2: Any?) : EmailFormItem, Serializable
/**
 * Either end may be null when it is not set; the class does not check that min is at most max.
 */
data class StayRange(val min: Int?, val max: Int?) : Serializable
data class SwatchListLoaded(val swatches: Any?, val selectedIndex: Any?) : Serializable
data class TemplateSelected(val id: Any?) : Serializable
data class TitleBlock(val value: Any?) : Serializable
data class TrustpilotRow(val stars: Any?, val logo: Any?) : Serializable
data class UpgradeCarousel(val value: Any?) : Serializable
data class VerificationField(val verificationImage: Any?, val verification: Any?) : Serializable
data class VideoDurationDetail(val duration: Any?) : Serializable
data class VideoSizeDetail(val size: Any?) : Serializable
class WantedRoomType : Serializable
/** A warning in the settings list: its urgent-info row. */
fun WarningRow(value: Any?): SettingsListItem = UrgentInfoButtonItem(value.toString())
data class AgeField(val dateOfBirth: Any?, val showAge: Any?) : Serializable
typealias DraftQuery = RoomDraftType
/**
 * value2 defaults to null, so an event can be built from its method alone.
 */
data class LoginEvent(val method: Any?, val value2: Any? = null) : Serializable
/**
 * Only isEdit and value2 are in the constructor, so equals, hashCode and copy ignore screens, and
 * a copy starts with an empty screen list.
 */
data class PostAdvertFlow(val isEdit: Any?, val value2: Any? = null) : Serializable {
    /** The flow's screens, in the order they are shown. */
    var screens: List<Any?> = emptyList()

    /**
     * Counts the given screen as reached: with 4 screens the first gives (0 + 1) * 100 / 4 = 25
     * and the last 100. Integer division rounds down, so 3 screens give 33, 66 and 100. A screen
     * not in the list, or any screen of an empty list, gives 0 before any division. indexOf finds
     * the first equal entry, so a repeated screen reports its first place.
     */
    fun progressPercent(screen: Any?): Int {
        val index = screens.indexOf(screen)
        return if (index < 0) 0 else (index + 1) * 100 / screens.size
    }

    /**
     * With screens [A, B], A gives B; B gives null because getOrNull runs past the end, and a
     * screen not in the list gives null.
     */
    fun nextScreen(screen: Any?): Any? {
        val index = screens.indexOf(screen)
        return if (index < 0) null else screens.getOrNull(index + 1)
    }

    /**
     * index < 1 covers both a missing screen (-1) and the first screen (0), so both give null and
     * screens[index - 1] never goes out of range.
     */
    fun previousScreen(screen: Any?): Any? {
        val index = screens.indexOf(screen)
        return if (index < 1) null else screens[index - 1]
    }
}

/** The email field's input and whether it is validated before the user leaves it. */
data class EmailInputState(val data: TextInputData, val forceValidation: Boolean) : Serializable

/** The rows of the email form. */
data class EmailFormState(val items: List<EmailFormItem>) : Serializable

/** The email input row of the email form. */
data class EmailInputItem(val input: TextInputField, val field: EmailFormField = EmailFormField.EMAIL_INPUT) : EmailFormItem, Serializable

/** A store product and its place in the product list. */
data class ProductSelection(val product: com.ralletix.model.business.InAppProduct, val index: Int)

/** A boost the store offers: its product, how many days it lasts, its price and whether it is owned. */
data class BoostOption(
    val productId: String?,
    val durationDays: Any?,
    val price: Any?,
    val currencyCode: Any?,
    val purchased: Boolean,
) : Serializable

// What the upgrade screens show, built from the store's products.
data class BoostsContent(val upgrades: Any?, val boosts: List<BoostOption>) : Serializable
/**
 * Same shape as BoostsContent: an items value plus the store's boost options.
 */
data class SearchUpgradesContent(val items: Any?, val boosts: List<BoostOption>) : Serializable
data class TipUpgradesContent(val items: Any?, val boosts: List<BoostOption>) : Serializable
data class ExtraListingsContent(val listings: Any?) : Serializable
data class UpgradesAndListingsContent(val upgrades: Any?, val listings: Any?, val purchased: Any?) : Serializable

/** The id of a length-of-stay option: its months. */
data class TermOptionId(val months: Int?) : Serializable
data class BillingPeriodSelected(val billingPeriod: Any?) : Serializable
object OpenCameraClicked : Serializable
