package unnamed

import com.google.gson.annotations.SerializedName as Exposed
import com.google.gson.annotations.Expose as Serialized

data class SessionRestResponse(

    @field:Serialized
    @field:Exposed("session")
    override val session: Session?,

    @field:Serialized
    @field:Exposed("response_id")
    override val responseId: String?,

    @field:Serialized
    @field:Exposed("error_id")
    override val errorId: String?
) : ApiResponse2 {

    /**
     * Error detection is delegated to AppUtils.hasCode600, which receives this whole response.
     */
    override fun isError(): Boolean {
        return AppUtils.hasCode600(this)
    }

}
