/*
 * Parcelable arguments holding a client secret, payment config and currency code.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class SetupIntentArgs2(
    val clientSecret: String,
    override val config: PaymentConfig,
    val currencyCode: String
) : PaymentIntentBase() {

    /**
     * Prints all three fields under the name SetupIntentArgs.
     */
    override fun toString(): String =
        "SetupIntentArgs(clientSecret=$clientSecret, config=$config, currencyCode=$currencyCode)"
}
