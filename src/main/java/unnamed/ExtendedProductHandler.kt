/*
 * Callback that casts its argument to AnalyticsListener and reports the product as shown for kind
 * 0, clicked for 1, purchased for 2 and dismissed for any other kind.
 */
package unnamed

class ExtendedProductHandler(
    val extendedInAppProduct: ProductLine,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        val store = o as AnalyticsListener
        when (kind) {
            0 -> store.onProductShown(extendedInAppProduct)
            1 -> store.onProductClicked(extendedInAppProduct)
            2 -> store.onProductPurchased(extendedInAppProduct)
            else -> store.onProductDismissed(extendedInAppProduct)
        }
    }
}
