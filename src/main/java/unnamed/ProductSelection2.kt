package unnamed

/** A store product the purchase screens offer and its place in the loaded list. */
data class ProductSelection2(val product: StoreProductInfo, val index: Int)
