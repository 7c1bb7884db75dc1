/*
 * Carries a product id and reports the ThreadKey it came from as its source.
 */
package unnamed

class PurchaseRequest(val from: ThreadKey, val productId: String) :
    PurchaseSource {

    override fun source(): ThreadKey {
        return from
    }
}
