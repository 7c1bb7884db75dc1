package unnamed

/** The rows of the price format sheet, in the order they are shown. */
enum class PriceFormatItemId {
    TOP_SPACING,
    HEADER_SPACING,
    PER_MONTH,
    PER_WEEK,
    AS_ADVERTISED,
}
