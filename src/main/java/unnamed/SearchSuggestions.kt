package unnamed

import java.io.Serializable

/**
 * Fields are filled only by JSON deserialization; reading them before that throws.
 */
class SearchSuggestions : Serializable {
    @Exposed
    @JsonKey("suggestions")
    private lateinit var suggestions: List<NamedPlace>
    @Exposed
    @JsonKey("current_where")
    private lateinit var where: String
}
