/*
 * Serializable arguments carrying stats values and their payment-mode type.
 */
package unnamed

import java.io.Serializable

data class FeaturedAdsStatsArgs(
    val stats: List<Int>,
    val statsType: PaymentMode,
) : Serializable
