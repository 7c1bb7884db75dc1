/*
 * Holds a parsed suggestions response, the place list and current_where string, set through
 * private fields by Gson.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exposed

class SearchSuggestions : Serializable {
    @Exposed
    @JsonKey("suggestions")
    private lateinit var suggestions: List<NamedPlace>
    @Exposed
    @JsonKey("current_where")
    private lateinit var where: String
}
