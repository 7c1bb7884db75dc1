package unnamed

/**
 * The value a lazy of [PriceCalculator] computes on first read: for the price formatter (kind 25)
 * it is the price format the user chose, read from their preferences.
 */
class DeferredInitializer(val kind: Int, private val owner: PriceCalculator) : () -> Any? {
    override fun invoke(): Any? = (owner.tertiary as UserPreferencesStore).loadPriceFormat()
}
