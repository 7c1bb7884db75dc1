/*
 * Gson model whose labels come from the JSON "data" field, null when missing.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LabelsRestResponse(
    @SerializedName("data")
    @Expose
    val labels: List<Label2>? = null
) : ChallengeResponse()
