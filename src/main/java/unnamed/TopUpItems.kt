package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.io.Serializable

/** The card form's fields are made by the form fields of the app's form builder (CardFieldMapper is AdvertFormFields). */
typealias CardFieldMapper = AdvertFormFields

fun AdvertFormFields.mapCardNumber(field: AmountField): TextValue = cardNumberField(field)

fun AdvertFormFields.mapExpiryDate(field: ExpiryDateTextInput): TextValue = expiryDateField(field)

fun AdvertFormFields.mapCvc(input: TextInputState): TextValue = cvcField(input)

/** The card number row of the top-up form. */
class CardInputLayoutItem(id: Any, val cardNumber: TextValue) : ListItem(id)

/** A card's expiry date and CVC, shown side by side. */
data class CardDetailsData(val expiryDate: TextValue, val cvc: TextValue)

/** The row holding a card's expiry date and CVC. */
class AdBlock(id: Any, val cardDetails: CardDetailsData) : ListItem(id)

/** A step row of the featured-ads onboarding: its title, its icons and whether it can be tapped. */
data class ActionRowData(
    val title: String,
    @DrawableRes val startIcon: Int,
    @DrawableRes val endIcon: Int,
    @ColorInt val endIconTint: Int,
    val isClickable: Boolean,
) : Serializable

/** The onboarding card of featured ads with its two steps: activate an ad and upgrade. */
class OnboardingStepsItem(val info: Any, val activateAd: ActionRowData, val upgrade: ActionRowData) : ListItem(ONBOARDING_STEPS)

private val ONBOARDING_STEPS = ItemId("ONBOARDING_STEPS")

/** The top-up amount input row. */
class AmountInputItem(id: Any, val textField: TextFieldData) : ListItem(id)

/** The auto top-up checkbox row of the top-up form. */
class PromoItem(val checkboxData: CheckBoxItemData) : ListItem(AUTO_TOP_UP)

private val AUTO_TOP_UP = ItemId("AUTO_TOP_UP")

/** The title and subtitle at the top of the onboarding layout. */
data class HeaderData(val title: String, val subtitle: String) : Serializable

class HeaderItem3(id: Any, val header: HeaderData) : ListItem(id)

/** A plain divider row. */
class DividerItem8(id: Any) : ListItem(id)
