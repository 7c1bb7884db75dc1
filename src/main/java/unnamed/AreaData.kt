/*
 * Gson-deserialised area with a name and id-name pairs from the "areas" key; the getters return an
 * empty string or list when a key is missing.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exposed

class AreaData : Serializable {
    @Exposed
    @JsonKey("name")
    private var nameField: String? = null

    val areaName: String
        get() = nameField ?: ""

    @Exposed
    @JsonKey("areas")
    private var citiesField: List<IdNamePair>? = null

    val cities: List<IdNamePair?>
        get() = citiesField ?: emptyList<IdNamePair?>()


    var code: String? = null
}
