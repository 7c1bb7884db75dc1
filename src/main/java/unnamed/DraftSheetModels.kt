/*
 * Drafts and their step values are Serializable, and each draft keeps a mutable step that the
 * values below fill. BoostDraft and InterestDraft change their step in place rather than being
 * copied. Row items pair a content model with a key or action object, and events carry one-shot
 * outcomes to the screen, some with a nullable message.
 */
package unnamed

import com.ralletix.model.business.Label
import java.io.Serializable

// Drafts, steps, actions and events of the sheets DraftViewModel builds.

class BoostDraft(var step: Any, var isLoading: Boolean = false, val advertId: String? = null) : Serializable

/**
 * The chosen pack is held as its own value, not as an index into boosts.
 */
class SelectBoostStep(val boosts: List<BoostPack>, val selectedBoost: BoostPack) : Serializable

object ConfirmBoostStep : Serializable

object BoostUnavailableStep : Serializable

/**
 * boostOffer is nullable, so an empty offer must be handled.
 */
class NoBoostsStep(val boostOffer: BoostPack?) : Serializable

/** A pack of [count] boosts sold for [price] in [currency]. */
class BoostPack(val id: String, val count: Int, val price: Double, val currency: String) : Serializable

/**
 * selectedAdvertId starts null and stays so until an advert is picked.
 */
class InterestDraft(
    var step: Any,
    val advertType: Any?,
    val adverts: List<Any>,
    var selectedAdvertId: Any? = null,
) : Serializable

object PostAdvertStep : Serializable

object SelectAdvertStep : Serializable

/**
 * TextFieldInput is immutable, so an edit replaces companyName whole.
 */
class CompanyNameDraft(var companyName: TextFieldInput, var isSaving: Boolean = false) : Serializable

/** A text field's value and its one-shot focus flags; [showError] is set once the user tries to save. */
data class TextFieldInput(
    val text: String? = null,
    val showError: Boolean? = null,
    val requestFocus: Boolean = false,
    val clearFocus: Boolean = false,
) : Serializable

enum class CompanyNameRowKey { COMPANY_NAME }

class BoostSheetModel(val title: Any?, val content: List<Any>, val footer: List<Any>?)

class BoostSheetState(val sheet: BoostSheetModel)

enum class BoostTextKey { DESCRIPTION, PURCHASE_INFO }

class BoostTextItem(val key: BoostTextKey, val row: TextRow)

class BoostButtonItem(val action: Any, val button: ButtonRow)

class BoostOptionItem(val action: SelectBoostAction, val row: OptionRow)

class BoostDividerItem(val divider: DividerModel)

/**
 * Both default to null, so a divider needs neither resource.
 */
class DividerModel(val colorRes: Int? = null, val thicknessRes: Int? = null)

object ActivateAdAction
object PostRoomWantedAdAction
object OpenMyAdvertsAction
object PostAdAction
object CompanyNameChangedAction
object SaveCompanyNameAction
object CompleteProfileAction
object ConfirmBoostAction
object GetBoostsAction
/**
 * Implementing AccountRowKey lets these stand wherever a row key is expected.
 */
object BoostsAction : AccountRowKey
object ContactSupportAction : AccountRowKey
object FeaturedAdsAction : AccountRowKey
object InterestsAction : AccountRowKey
object LogOutAction : AccountRowKey
object PrivacyPolicyAction : AccountRowKey
object RecommendAppAction : AccountRowKey
object TermsAction : AccountRowKey
object UpgradeAction : AccountRowKey
object MyAdvertsAction2 : AccountRowKey
object SettingsAction2 : AccountRowKey
data class SelectAdvertAction(val advert: EligibleAdvert)
data class SelectBoostAction(val boostId: String)

object BoostAddedEvent
/**
 * The message is nullable, unlike InterestErrorEvent's.
 */
class BoostFailedEvent(val message: String?)
class InterestErrorEvent(val message: String)
class InterestShownEvent(val advertId: Any?)
class LabelCreatedEvent(val label: Label2)
class LabelUpdatedEvent(val label: Label)
class LabelCreationFailedEvent(val message: String?)
class LabelUpdateFailedEvent(val message: String?)
class LandingTextEvent(val text: String)

/** What the label tasks return; the outcome itself goes out as an event. */
object LabelActionResult

object GenericError
