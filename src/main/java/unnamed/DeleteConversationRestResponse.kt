/*
 * Gson-mapped reply to a conversation delete request that exposes success, session and error
 * identifiers through ApiResponse.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.ralletix.model.business.Session

data class DeleteConversationRestResponse(
    @Expose
    @SerializedName("success")
    private val successField: String? = null,

    @Expose
    @SerializedName("session")
    private val session: Session? = null,

    @Expose
    @SerializedName("error_id")
    override val errorId: String? = null,

    @Expose
    @SerializedName("response_id")
    override val responseId: String? = null

) : ApiResponse {

    /**
     * True only when the success field is exactly the string "1", so null or any other value
     * counts as failure.
     */
    val isSuccess: Boolean
        get() = "1" == successField

    /**
     * Error detection is handed to hasCode600 with this response.
     */
    override val hasError: Boolean
        get() = hasCode600(this)

    override fun getSession(): Session? {
        return session
    }
}
