package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to a video delete. */
class DeleteVideoResponse(
    @field:Expose
    @field:SerializedName("success")
    private val successField: Int,
) {
    /** Only exactly 1 counts as success. */
    fun isSuccess(): Boolean = successField == 1
}
