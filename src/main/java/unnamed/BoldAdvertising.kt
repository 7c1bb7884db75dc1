package unnamed

/** The bold-advertising price points a period product is sold at. */
enum class BoldAdvertising {
    FOUR_WEEKS,
    ONE_YEAR,
}
