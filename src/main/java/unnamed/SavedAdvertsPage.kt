/*
 * Maps one page of saved adverts from Gson JSON and gives null-safe views of it: missing results
 * read as an empty list, and missing coordinates as a new Coordinates.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.ListResponse

/** A page of the user's saved adverts, with the map coordinates of the list. */
class SavedAdvertsPage : ListResponse<AdvertModel> {
    @Expose @SerializedName("results") private var resultsField: List<AdvertModel>? = null
    @Expose @SerializedName("success") private var successField: String? = null
    @Expose @SerializedName("coordinates") private var coordinatesField: Coordinates? = null

    override val rawItems: List<AdvertModel> get() = resultsField ?: emptyList()

    /**
     * True only when the server sent the exact string "1"; null, "0" or "true" all read as false.
     */
    override val success: Boolean get() = "1" == successField

    fun isSuccess(): Boolean = success

    fun getCoordinates(): Coordinates = coordinatesField ?: Coordinates()
}
