package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One entry of the who-is-interested list, told apart by its id. */
data class InterestHolder(
    @Expose
    @SerializedName("id")
    val id: String?,
)
