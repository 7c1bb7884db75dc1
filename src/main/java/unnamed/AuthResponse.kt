/*
 * Holds an authentication reply that Gson fills from JSON, and turns its raw string fields into
 * typed answers: "1" flags become booleans and missing texts become empty strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName as SerializedKey
import com.google.gson.annotations.Expose as Exposed
import com.ralletix.model.business.Session

class AuthResponse : RestResponse {
    /**
     * The "response" key carries the error message text that getErrorMessage reads.
     */
    @Exposed
    @SerializedKey("response")
    private var errorMessageField: String? = null

    @Exposed
    @SerializedKey("session")
    private var session: Session? = null

    @Exposed
    @SerializedKey("success")
    private var successField: String? = null

    @Exposed
    @SerializedKey("error_id")
    private var errorId: String? = null

    @Exposed
    @SerializedKey("response_id")
    private var responseId: String? = null

    @Exposed
    @SerializedKey("require_custom_password")
    private var requireCustomPasswordField: String? = null

    /**
     * Unlike getResponseId, this keeps a missing id visible as null instead of an empty string.
     */
    fun getResponseIdOrNull(): String? {
        return this.responseId
    }

    override fun hasCode600(): Boolean {
        return AppUtils.hasCode600(this)
    }

    override fun getResponseId(): String {
        return this.responseId ?: ""
    }

    override fun getSession(): Session? {
        return this.session
    }

    override fun getErrorId(): String? {
        return this.errorId
    }

    fun getErrorMessage(): String {
        return this.errorMessageField ?: ""
    }

    /**
     * True only for the exact string "1", so null, "0" or "true" all give false.
     */
    fun isSuccess(): Boolean {
        return "1" == this.successField
    }

    fun isRequireCustomPassword(): Boolean {
        return "1" == this.requireCustomPasswordField
    }
}
