package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.date.LocalZoneDate
import java.io.Serializable

/** How long a user wants to stay, in months, and from when. */
data class TermPreferences(
    @Expose @SerializedName("min_term") val minStay: Int?,
    @Expose @SerializedName("max_term") val maxStay: Int?,
    @Expose @SerializedName("preferred_term") val preferredTerm: LocalZoneDate?,
) : Serializable
