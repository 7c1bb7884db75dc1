/*
 * Pairs a store product with a count and a mutable label that starts as null.
 */
package unnamed

class ProductLine(product: StoreProductInfo, val count: Int) {
    var label: String? = null
    val product: StoreProductInfo = product
}
