/*
 * Gson body that nests the new charge amount inside an auto_top_up object, as {auto_top_up:
 * {charge: ...}}.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditAutoTopUpAmountRequest(
    @Expose @SerializedName("auto_top_up") val autoTopUp: AutoTopUpRequest
) {

    data class AutoTopUpRequest(
        @Expose @SerializedName("charge") val amount: Amount
    )
}
