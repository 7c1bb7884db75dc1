package unnamed

import android.content.DialogInterface
import com.stripe.android.model.PaymentMethod

/** Told that the user confirmed deleting a saved payment method. */
typealias OnDeletedPaymentMethodCallback = (PaymentMethod) -> Unit

/**
 * The buttons of the delete-payment-method dialog ([PriceCalculator] kind 13): kind 0 confirms and
 * hands the method to the callback the dialog factory holds; kind 1 keeps it.
 */
class DeleteClickListener(
    private val factory: PriceCalculator,
    private val paymentMethod: PaymentMethod,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            (factory.instance as OnDeletedPaymentMethodCallback).invoke(paymentMethod)
        }
    }
}

/** Dismissing the dialog keeps the payment method. */
class DeleteCancelListener(
    private val factory: PriceCalculator,
    private val paymentMethod: PaymentMethod,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) = Unit
}
