/*
 * Serializable holder that Gson fills from the current_postcode and suggestion JSON fields,
 * exposed through plain getters.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as Exposed

class PostcodeSuggestion : Serializable {

    /**
     * The current postcode.
     */
    fun getPostcode(): String = postcode

    /**
     * Calling either getter before deserialization sets its lateinit field throws
     * UninitializedPropertyAccessException.
     */
    @Exposed
    @JsonName("current_postcode")
    private lateinit var postcode: String

    /**
     * @return The [PostcodeSuggestionItem] object.
     */
    fun getSuggestion(): PostcodeSuggestionItem = suggestion

    @Exposed
    @JsonName("suggestion")
    private lateinit var suggestion: PostcodeSuggestionItem
}
