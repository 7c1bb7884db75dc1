/*
 * Observable property that pushes each new value onto one part of a Stripe CardMultilineWidget,
 * with kind choosing the part. Kind 0 switches the postal code format, and kind 1 sets the expiry
 * placeholder from a string resource. Kind 2 calls the widget's c(). Kinds 3, 4 and 5 attach an
 * error listener to the card number, expiry and CVC fields, and any other kind attaches one to the
 * postal code field. onChange never reads the old value in any branch.
 */
package unnamed

import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R
import com.stripe.android.view.CardMultilineWidget

internal class CardWidgetObserver<T>(
    initialValue: T,
    private val widget: CardMultilineWidget,
    private val kind: Int
) : ObservableProperty<T>(10, initialValue) {

    /**
     * The initial value is the expiry hint string id when kind is 1, and false for any other kind.
     */
    constructor(widget: CardMultilineWidget,kind: Int) : this(
        (if (kind == 1) R.string.expiry_date_hint else false) as T,
        widget, kind
    )

    override fun onChange(property: VectorSpec, oldValue: T, newValue: T) {
        val v = widget; val i = kind
        when (i) {
            0 -> {
                val boolOld = oldValue as Boolean
                val boolNew = newValue as Boolean
                // True selects the US postal format; false selects the global one.
                if (boolNew) {
                    v.postalCodeEditText.config = PostalCodeFormat.US
                } else {
                    v.postalCodeEditText.config = PostalCodeFormat.Global
                }
            }
            1 -> {
                val intOld = oldValue as Int?
                val intNew = newValue as Int?
                val layout: TextInputLayout = v.expiryTextInputLayout
                // A null resource id clears the placeholder to an empty string instead of
                // resolving a resource.
                layout.placeholderText = intNew?.let { v.resources.getString(
                    it
                ) } ?: ""
            }
            // This branch does not read the new brand state; it calls the widget's c() for every
            // change.
            2 -> {
                val stateOld = oldValue as CardBrandState?
                val stateNew = newValue as CardBrandState?
                v.c()
            }
            3 -> {
                val disOld = oldValue as ErrorMessageListener?
                val disNew = newValue as ErrorMessageListener?
                v.cardNumberEditText.errorMessageListener = disNew
            }
            4 -> {
                val disOld = oldValue as ErrorMessageListener?
                val disNew = newValue as ErrorMessageListener?
                v.expiryDateEditText.errorMessageListener = disNew
            }
            5 -> {
                val disOld = oldValue as ErrorMessageListener?
                val disNew = newValue as ErrorMessageListener?
                v.cvcEditText.errorMessageListener = disNew
            }
            else -> {
                // Any kind above 5, as well as any negative kind, lands here and targets the
                // postal code field.
                val disOld = oldValue as ErrorMessageListener?
                val disNew = newValue as ErrorMessageListener?
                v.postalCodeEditText.errorMessageListener = disNew
            }
        }
    }

}
