package unnamed

/** The id of a row of the featured ads and settings lists. */
interface ListKey : Identifier

enum class FeaturedListKey : ListKey {
    FEATURING_HEADER,
    DIVIDER_SPACE,
    DIVIDER,
    NOT_FEATURING_HEADER,
    FOOTER_SPACE,
}

data class AdvertListKey(val id: Any?) : ListKey

data class IconTextKey(val data: Any?) : Identifier
