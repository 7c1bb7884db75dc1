package unnamed

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle or Intent extra.
 */
class InAppProduct2(
    val productId: String,
    val quantity: Int,
    val price: Double,
    val currency: String,
    val enabled: Boolean
) : Serializable {
    /** A product the store offers now is one the user can pick. */
    val selected: Boolean get() = enabled
}
