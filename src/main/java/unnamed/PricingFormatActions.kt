package unnamed

/** What the price format sheet does with a finished save: the saved format is already stored and announced by the task. */
object PricingFormatActions {
    val onPriceFormatSet: (Any?) -> Unit = { }
}
