/*
 * Holds an auth response that Gson fills from JSON. All of its fields are nullable strings apart
 * from a Session. Several getters turn null into an empty string. Success needs both the success
 * flag and the response type to match, while failure detection is handed to NoneScanHandler.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonExposed
import com.ralletix.model.business.Session

class AuthResponse2 : ApiResponse2 {

    @JsonKey("response_type")
    @JsonExposed
    private var responseType: String? = null

    @JsonKey("success")
    @JsonExposed
    private var successField: String? = null

    @JsonKey("error_id")
    @JsonExposed
    private var errorId: String? = null

    @JsonKey("session")
    @JsonExposed
    private var session: Session? = null

    @JsonKey("arpu")
    @JsonExposed
    private var arpuField: String? = null

    @JsonKey("response_id")
    @JsonExposed
    private var responseId: String? = null

    /**
     * The JSON key "response" holds the error message text, not a nested object.
     */
    @JsonKey("response")
    @JsonExposed
    private var errorMessageField: String? = null

    override fun getErrorId(): String? {
        return errorId
    }

    override fun isFailure(): Boolean {
        return NoneScanHandler.isFailure(this)
    }

    override fun getResponseId(): String? {
        return responseId
    }

    override fun getSession(): Session? {
        return session
    }

    /**
     * Both values must match exactly: success "1" together with type "success". A null in either
     * field makes this false.
     */
    fun isSuccessResponse(): Boolean {
        return "1" == successField && "success" == responseType
    }

    /**
     * Unlike getResponseId, this never returns null; a missing id becomes "".
     */
    fun getResponseIdOrEmpty(): String {
        return responseId ?: ""
    }

    fun getErrorMessage(): String {
        return errorMessageField ?: ""
    }

    fun getArpu(): String {
        return arpuField ?: ""
    }

    /**
     * Compares against a fixed code string; a null responseId gives false here and in
     * isResponse650.
     */
    fun isResponse651(): Boolean {
        return "651" == responseId
    }

    fun isResponse650(): Boolean {
        return "650" == responseId
    }
}
