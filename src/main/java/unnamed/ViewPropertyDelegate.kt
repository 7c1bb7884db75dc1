/*
 * Observable delegate that updates one of six targets after each change of its value. The target
 * is chosen by the constructor that built the delegate. Each constructor fixes kind, the target
 * and the initial value. afterChange switches on kind and casts newValue to the type that
 * constructor's value holds. The cases set mandate text from a company name, animate a loading
 * indicator, report a country change, update an expiry field, switch a postal field between zip
 * and postal input, or record a launch in saved state.
 */
package unnamed

import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import com.ralletix.spareroomuk.R
import com.stripe.android.view.BecsDebitMandateAcceptanceTextView
import com.stripe.android.view.CardNumberTextInputLayout
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.PostalCodeEditText

class ViewPropertyDelegate : ObservableDelegate {
    /**
     * Selects the afterChange branch: 0 to 4 for the form views in constructor order, and any
     * other value (only 5 is set) for the view model.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(view: BecsDebitMandateAcceptanceTextView) : super(10, "") {
        kind = 0
        target = view
    }

    constructor(layout: CardNumberTextInputLayout) : super(10, false) {
        kind = 1
        target = layout
    }

    constructor(layout: CountryTextInputLayout) : super(10, null) {
        kind = 2
        target = layout
    }

    constructor(text: ExpiryDateEditText) : super(10, false) {
        kind = 3
        target = text
    }

    constructor(text: PostalCodeEditText) : super(10, PostalCodeFormat.Global) {
        kind = 4
        target = text
    }

    /**
     * Only this case takes its initial value from the caller. afterChange ignores the new value
     * here and stores true under has_launched.
     */
    constructor(initialValue: Boolean?, viewModel: ChooserLaunchViewModel) : super(10, initialValue) {
        kind = 5
        target = viewModel
    }

    override fun afterChange(property: ReflectedProperty, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                // newValue must be a non-null String for this kind; its initial value is the empty
                // string.
                val name = newValue as String
                // A blank company name clears the mandate text
                val companyName = if (name.isBlankText()) null else name
                val view = target as BecsDebitMandateAcceptanceTextView
                val text: CharSequence = if (companyName != null) {
                    val string = view.mandateTextFactory.context.getString(
                            R.string.becs_mandate_acceptance,
                            companyName
                    )
                    // The name is placed into the resource string first, and the result is then
                    // parsed as legacy HTML into styled text.
                    Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY) ?: ""
                } else {
                    ""
                }
                view.setText(text)
            }
            1 -> {
                val isLoading = newValue as Boolean
                // The animation starts only on a real change; setting true twice in a row does
                // nothing the second time.
                if ((oldValue as Boolean) != isLoading) {
                    val layout = target as CardNumberTextInputLayout
                    layout.progressView.startAnimation(
                            if (isLoading) layout.progressView.showAnimation else layout.progressView.hideAnimation
                    )
                }
            }
            2 -> {
                val countryCode = newValue as CountryCode?
                if (countryCode != null) {
                    val layout = target as CountryTextInputLayout
                    // The code callback fires even when the lookup below finds no country; in that
                    // case only countryChangeCallback is skipped.
                    layout.countryCodeChangeCallback.invoke(countryCode)
                    val country = CountryUtils.getCountryByCode(
                            countryCode,
                            CountryTextInputLayout.currentLocale(layout)
                    ) ?: return
                    layout.countryChangeCallback.invoke(country)
                }
            }
            3 -> {
                (target as ExpiryDateEditText).updateState(newValue as Boolean)
            }
            4 -> {
                val format = newValue as PostalCodeFormat
                val text = target as PostalCodeEditText
                // Branches on the ordinal, so reordering PostalCodeFormat's entries would swap zip
                // and postal handling. Any other ordinal leaves the field unchanged.
                when (format.ordinal) {
                    // Zip code
                    1 -> with(text) {
                        updateHint(R.string.address_label_zip_code)
                        // Zip mode limits input to five characters and switches to a digits key
                        // listener.
                        filters = arrayOf(InputFilter.LengthFilter(5))
                        keyListener = DigitsKeyListener.getInstance(
                                false, true
                        )
                        applyZipFormat()
                    }
                    // Postal code
                    0 -> with(text) {
                        updateHint(R.string.address_label_postal_code)
                        keyListener = TextKeyListener.getInstance()
                        inputType = InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                        // The empty filter array removes the five-character limit that zip mode
                        // set.
                        filters = arrayOf<InputFilter>()
                    }
                }
            }
            else -> {
                (target as ChooserLaunchViewModel).savedStateHandle.store(true, "has_launched")
            }
        }
    }
}
