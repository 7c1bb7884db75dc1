package unnamed

/** The rows of the price format sheet, in the order they are shown. */
class PriceFormatItemId private constructor(name: String) : ItemId(name) {
    companion object {
        @JvmField val TOP_SPACING = PriceFormatItemId("TOP_SPACING")
        @JvmField val HEADER_SPACING = PriceFormatItemId("HEADER_SPACING")
        @JvmField val HEADER = PriceFormatItemId("HEADER")
        @JvmField val PER_MONTH = PriceFormatItemId("PER_MONTH")
        @JvmField val PER_WEEK = PriceFormatItemId("PER_WEEK")
        @JvmField val AS_ADVERTISED = PriceFormatItemId("AS_ADVERTISED")
    }
}
