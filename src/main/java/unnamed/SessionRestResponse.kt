/*
 * Gson-mapped API response with a session, a response id and an error id.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class SessionRestResponse(

    @field:Expose
    @field:SerializedName("session")
    override val session: Session?,

    @field:Expose
    @field:SerializedName("response_id")
    override val responseId: String?,

    @field:Expose
    @field:SerializedName("error_id")
    override val errorId: String?
) : ApiResponse2 {

    /**
     * The error check is delegated entirely to AppUtils.hasCode600 on this response.
     */
    override fun isError(): Boolean {
        return AppUtils.hasCode600(this)
    }

}
