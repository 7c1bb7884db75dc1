package unnamed

import java.io.Serializable

/** An extra listing the store offers: its product, how many listings it adds, its price and whether it is owned. */
data class ExtraListingOption2(
    val productId: String?,
    val unitCount: Any?,
    val price: Any?,
    val currencyCode: Any?,
    val purchased: Boolean,
) : Serializable
