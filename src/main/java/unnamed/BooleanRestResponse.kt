package unnamed

import com.google.gson.annotations.Expose as Tl0
import com.google.gson.annotations.SerializedName

data class BooleanRestResponse(
    @Tl0
    @SerializedName("success")
    private var successField: Int,
) {
    /**
     * Only a value of exactly 1 counts as success; 0, 2 and negative values are all failure.
     */
    fun isSuccess(): Boolean = successField == 1
}
