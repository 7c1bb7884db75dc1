/*
 * Dialog click handler whose kind chooses the action. Kind 0 removes the payment method from the
 * owner's adapter, notifies the change and invokes onRemove. Any other kind only refreshes the
 * method's row.
 */
package unnamed

import android.content.DialogInterface

class PaymentMethodClickListener(
    val owner: PriceCalculator,
    val paymentMethod: ParcelableInfo,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                owner.adapter.run {
                    positionOf(paymentMethod)?.let {
                        val position = it.toInt()
                        items.remove(paymentMethod)
                        changeObserver.notifyRemoved(position, 1)
                    }
                }
                // Only a method with an id passes the pending result on, and a ResultFailure is
                // passed as null.
                if (paymentMethod.id != null) {
                    val result = owner.pendingResult
                    PaymentResults.handle(if (result is ResultFailure) null else result)
                }
                owner.onRemove.invoke(paymentMethod)
            }

            else -> owner.adapter.run {
                positionOf(paymentMethod)?.let {
                    refreshAt(it.toInt())
                }
            }
        }
    }
}
