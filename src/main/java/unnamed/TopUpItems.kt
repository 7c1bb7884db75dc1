package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.stripe.android.model.CardBrand
import java.io.Serializable

/** What a card field of the top-up form shows: its input, whether its value is valid and, for the number, the card's brand. */
data class CardFieldState(val input: TextInputState, val isValid: Boolean, val cardBrand: CardBrand? = null) : Serializable {
    val text: String? get() = input.text
}

/** Turns the top-up form's card fields into what their inputs show. */
class CardFieldMapper {
    fun mapCardNumber(field: AmountField) = CardFieldState(field.textInput, field.isNumberValid, field.cardBrand)

    fun mapExpiryDate(field: ExpiryDateTextInput) = CardFieldState(field.textInput, field.isExpiryDateValid)

    /** A CVC is three or four digits. */
    fun mapCvc(input: TextInputState) =
        CardFieldState(input, input.text.orEmpty().let { it.length in 3..4 && it.all(Char::isDigit) })
}

/** The card number row of the top-up form. */
class CardInputLayoutItem(id: Any, val cardNumber: CardFieldState) : ListItem(id)

/** A card's expiry date and CVC, shown side by side. */
data class CardDetailsData(val expiryDate: CardFieldState, val cvc: CardFieldState) : Serializable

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
