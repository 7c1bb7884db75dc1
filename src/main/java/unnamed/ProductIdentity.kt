package unnamed

/**
 * Event to report a product identity
 *
 * @property productId The identity of the product
 */
internal class ProductIdentity(
    val productId: String
) : BoostEvent
