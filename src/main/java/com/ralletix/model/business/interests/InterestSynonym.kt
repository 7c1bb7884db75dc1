/*
 * Describes a synonym linked from an Interest; every field is nullable, which is why Interest.id
 * checks the synonym's id for null first.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InterestSynonym(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("display_name") val displayName: String?
)
