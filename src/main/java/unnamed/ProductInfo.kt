/*
 * Serializable record of a product's id, quantity, price, currency and live flag.
 */
package unnamed

import java.io.Serializable

class ProductInfo(
	val productId: String,
	val quantity: Int,
	val price: Double,
	val currency: String,
	val isLive: Boolean,
) : Serializable
