package unnamed

/** The screen the purchase was opened from, by its name, as the purchase events report it. */
fun StoreProductInfo.subscriptionProperties(): String? = context.javaClass.simpleName
