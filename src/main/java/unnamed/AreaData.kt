package unnamed

import java.io.Serializable

class AreaData : Serializable {
    @Exposed
    @JsonKey("name")
    private var nameField: String? = null

    /**
     * Missing name reads as an empty string, never null.
     */
    val areaName: String
        get() = nameField ?: ""

    @Exposed
    @JsonKey("areas")
    private var citiesField: List<IdNamePair>? = null

    /**
     * A missing areas list reads as empty rather than null.
     */
    val cities: List<IdNamePair?>
        get() = citiesField ?: emptyList<IdNamePair?>()


    var code: String? = null
}
