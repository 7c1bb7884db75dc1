/*
 * Holds one suggested way to widen a search, as read by Gson from JSON; its getters turn absent or
 * unparsable raw fields into 0 or empty lists.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BroadenSearchOption(
    @Expose
    @SerializedName("num_matches")
    private val numberOfMatchesField: String?,
    @Expose
    @SerializedName("add_params")
    private val filterToAddField: Parameters?,
    @Expose
    @SerializedName("remove_params")
    private val filtersToRemoveField: List<String>?,
    @Expose
    @SerializedName("criteria_to_lose")
    private val filtersToRemoveDisplayField: List<String>?
) {
    /**
     * A null or non-integer count, such as "12.5" or "many", becomes 0 instead of failing.
     */
    val matchesCount: Int
        get() = numberOfMatchesField?.toIntOrNull() ?: 0

    /**
     * Reads the "miles_from_max" entry of the added parameters, so "25" gives 25 and an absent
     * entry gives 0.
     */
    val milesFromMax: Int
        get() = filterToAddField?.get("miles_from_max")?.toIntOrNull() ?: 0

    /**
     * A list is returned even when the JSON omits "remove_params".
     */
    val filtersToRemove: List<String>
        get() = filtersToRemoveField ?: emptyList()

    val filtersToRemoveDisplayForm: List<String>
        get() = filtersToRemoveDisplayField ?: emptyList()


    /** The distance the search is widened to, in miles. */
    fun distance(): Double = milesFromMax.toDouble()

    fun resultsCount(): Int = matchesCount

    fun filterNames(): List<String> = filtersToRemove
}
