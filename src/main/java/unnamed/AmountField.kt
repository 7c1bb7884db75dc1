package unnamed

import com.stripe.android.model.CardBrand

/** The card number field of the top-up form: its input, the brand read from it and whether the number is valid. */
data class AmountField(val textInput: TextInputState, val cardBrand: CardBrand?, val isNumberValid: Boolean)
