/*
 * Carries three nullable profile flags that Gson maps to the snake_case JSON keys named in their
 * annotations.
 */
package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

data class UserType(
    @Exposed
    @JsonKey("have_a_share")
    val isOffering: Boolean?,

    @Exposed
    @JsonKey("looking_for_a_share")
    val isSearching: Boolean?,

    @Exposed
    @JsonKey("make_a_share")
    val buddyUp: Boolean?
)
