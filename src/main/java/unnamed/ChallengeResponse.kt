/*
 * Gson model of a REST response with session, error id, response id, success and response type,
 * exposing the first three through getters.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.ralletix.model.business.Session

open class ChallengeResponse : RestResponse {

    /**
     * Each field starts null and Gson fills it by reflection, so any key missing from the JSON
     * leaves it null.
     */
    @Expose
    @SerializedName("session")
    private val session: Session? = null

    @Expose
    @SerializedName("error_id")
    private val errorId: String? = null

    @Expose
    @SerializedName("response_id")
    private val responseId: String? = null

    @Expose
    @SerializedName("success")
    private val successField: String? = null

    @Expose
    @SerializedName("response_type")
    private val responseType: String? = null

    override fun getErrorId(): String? {
        return errorId
    }

    fun isSuccessful(): Boolean {
        // Success is decided by AppUtils.hasCode600 on the whole response, not by reading
        // successField.
        return AppUtils.hasCode600(this)
    }

    override fun getResponseId(): String? {
        return responseId
    }

    override fun getSession(): Session? {
        return session
    }

}
