package unnamed

/** The rows of the country switch list, in the order they are shown. */
enum class ItemTypes {
    SPACE_TOP,
    COUNTRY_TEXT,
    SPACE_BOTTOM,
    DIVIDER,
    UNITED_KINGDOM,
    UNITED_STATES,
    FRANCE,
}
