package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as Serialized

data class SessionRestResponse(

    @field:Serialized
    @field:SerializedName("session")
    override val session: Session?,

    @field:Serialized
    @field:SerializedName("response_id")
    override val responseId: String?,

    @field:Serialized
    @field:SerializedName("error_id")
    override val errorId: String?
) : ApiResponse2 {

    /**
     * Error detection is delegated to AppUtils.hasCode600, which receives this whole response.
     */
    override fun isError(): Boolean {
        return AppUtils.hasCode600(this)
    }

}
