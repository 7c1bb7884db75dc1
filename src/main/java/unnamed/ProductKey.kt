/*
 * Product reference that wraps a single product id string.
 */
package unnamed

class ProductKey(val productId: String) : ProductReference
