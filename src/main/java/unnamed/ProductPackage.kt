package unnamed

import java.io.Serializable

/** A bundle of [count] extra listings sold for [price] in [currency]. */
data class ProductPackage(
    val id: String,
    val count: Int,
    val price: Double,
    val currency: String,
    val isPurchasable: Boolean,
) : Serializable
