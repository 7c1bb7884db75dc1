/*
 * Gson wrapper for the "data" array; states returns an empty list when the array is absent.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatesRestResponse(
    @Expose
    @SerializedName("data")
    private val statesField: List<State>?
) {
    val states: List<State>
        get() = statesField ?: emptyList()
}
