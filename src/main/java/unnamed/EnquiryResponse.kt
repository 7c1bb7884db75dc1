/*
 * Holds a rating that Gson reads from response_rating and maps it to one of four rating objects.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class EnquiryResponse : Serializable {
    @Expose
    @SerializedName(value = "response_rating")
    private var responseRateField: String? = null

    /**
     * Matching is exact and case-sensitive: "2 - medium" gives MediumResponseRate, while "2 -
     * Medium", any unlisted text or a missing field gives null.
     */
    fun toResponseRate(): EnquiryInfo? {
        val responseRateField = responseRateField
        if (responseRateField != null) {
            when (responseRateField) {
                "1 - good" -> return GoodResponseRate
                "2 - medium" -> return MediumResponseRate
                "4 - poor" -> return PoorResponseRate
                "3 - caution" -> return CautionResponseRate
            }
        }
        return null
    }
}
