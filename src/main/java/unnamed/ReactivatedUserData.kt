package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class wrapper for arpu property
 */
data class ReactivatedUserData(
    @SerializedName("arpu") @Expose var arpu: Arpu? = null,
)
