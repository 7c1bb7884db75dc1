package unnamed

import com.stripe.android.model.CardBrand
import com.stripe.android.view.CardMultilineWidget

// Updates the card widget on brand or loading changes
class CardWidgetUpdater(val widget: CardMultilineWidget, val kind: Int) :
    LambdaBase(1), Function1<Any, Any> {
    /**
     * The caller's value is ignored; Unit is always returned.
     */
    override fun invoke(state: Any): Any {
        when (kind) {
            // Card brand changed
            0 -> {
                state as CardBrand

                // The brand is stored before c() runs, so the refresh sees the new brand.
                widget.u0 = state
                widget.c()
            }
            // Card number loading state changed
            else -> {
                state as Boolean

                // The boolean goes straight to the card number field's loading indicator.
                widget.cardNumberTextInputLayout.`setLoading$payments_core_release`(state)
            }
        }
        return Unit
    }
}
