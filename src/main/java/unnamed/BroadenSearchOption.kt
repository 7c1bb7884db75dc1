/*
 * Holds one Gson-mapped option for widening a search and turns its raw fields into typed values,
 * so a missing or unparsable field reads as 0, 0.0 or an empty list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BroadenSearchOption(
    @Expose @SerializedName(value = "num_matches")
    private var numberOfMatchesField: String? = null,
    @Expose @SerializedName(value = "add_params")
    private var paramsToAdd: SearchCriteria? = null,
    @Expose @SerializedName(value = "remove_params")
    private var paramsToRemoveField: List<String>? = null
) {

    /**
     * A null field or non-numeric text such as "12a" yields 0.
     */
    val numberOfMatches: Int
        get() = numberOfMatchesField?.toIntOrNull() ?: 0

    val paramsToRemove: List<String>
        get() = paramsToRemoveField.orEmpty()

    val milesFromMax: Double
        get() {
            val params = paramsToAdd
            val milesFromMax = params?.get("miles_from_max")
            return milesFromMax?.toDoubleOrNull() ?: 0.0
        }
}
