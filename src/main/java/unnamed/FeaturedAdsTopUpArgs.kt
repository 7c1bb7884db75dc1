/*
 * Bundles a top-up amount, an optional campaign and an action into one Serializable argument
 * object.
 */
package unnamed

import java.io.Serializable

data class FeaturedAdsTopUpArgs(
    val amount: Amount,
    val campaign: Campaign?,
    val action: Action,
) : Serializable
