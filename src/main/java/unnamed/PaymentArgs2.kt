package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments for a payment.
 *
 * @property config Payment configuration.
 * @property currencyCode Currency of the amount.
 * @property amount The amount to be charged.
 * @property transactionId The identifier for this transaction.
 * @property injectionParams Optional injection parameters.
 */
@Parcelize
data class PaymentArgs2(val config: PaymentConfig2,
                        val currencyCode: String,
                        val amount: Int,
                        val transactionId: String?,
                        val injectionParams: InjectionParams?) : Parcelable {

    /**
     * Prints "Args(" rather than the class name. It includes every field, transactionId among
     * them.
     */
    override fun toString(): String =
        "Args(config=" + config + ", currencyCode=" + currencyCode + ", amount=" + amount +
            ", transactionId=" + transactionId + ", injectionParams=" + injectionParams + ")"
}
