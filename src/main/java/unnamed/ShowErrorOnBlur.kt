package unnamed

import com.stripe.android.view.StripeEditText

/** When the field loses focus holding text that is not valid, it shows its error. */
fun StripeEditText.showErrorOnBlur(hasFocus: Boolean, isValid: Boolean) {
    if (!hasFocus && !text.isNullOrEmpty() && !isValid) {
        shouldShowError = true
    }
}
