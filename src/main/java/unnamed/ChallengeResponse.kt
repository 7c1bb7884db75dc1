package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as Tl0
import com.ralletix.model.business.Session

open class ChallengeResponse : RestResponse {

    @Tl0
    @SerializedName("session")
    private val session: Session? = null

    @Tl0
    @SerializedName("error_id")
    private val errorId: String? = null

    @Tl0
    @SerializedName("response_id")
    private val responseId: String? = null

    /**
     * The success flag is kept as a String, not a Boolean.
     */
    @Tl0
    @SerializedName("success")
    private val successField: String? = null

    @Tl0
    @SerializedName("response_type")
    private val responseType: String? = null

    override fun getErrorId(): String? {
        return errorId
    }

    fun isSuccessful(): Boolean {
        // Success is decided by hasCode600, not by successField.
        return AppUtils.hasCode600(this)
    }

    override fun getResponseId(): String? {
        return responseId
    }

    override fun getSession(): Session? {
        return session
    }

}
