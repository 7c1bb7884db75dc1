/*
 * A request body whose only JSON field, affiliate, is private.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

data class ReactivateRequest(
    @Exposed
    @SerializedName("affiliate")
    private val affiliate: Affiliate
)
