/*
 * A Gson REST response model whose error id, response id and session are read from their JSON
 * keys. Success is decided by AppUtils.hasCode600 on this response, and two helpers test the
 * response id for specific codes. equals and hashCode cover all three fields.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

class UpdateEmailRestResponse : RestResponse {
    @Exposed
    @JsonKey("error_id")
    private var errorId: String? = null

    @Exposed
    @JsonKey("response_id")
    private var responseId: String? = null

    @Exposed
    @JsonKey("session")
    private var session: Session? = null

    /**
     * True only when responseId is exactly "902"; a null id gives false.
     */
    fun isResponseCode902(): Boolean {
        return "902" == this.responseId
    }

    override fun getErrorId(): String? {
        return this.errorId
    }

    override fun isSuccessful(): Boolean {
        return AppUtils.hasCode600(this)
    }

    override fun getResponseId(): String? {
        return this.responseId
    }

    override fun getSession(): Session? {
        return this.session
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateEmailRestResponse) {
            return false
        }
        val response = other
        if (this.responseId != response.responseId) {
            return false
        }
        if (this.errorId != response.errorId) {
            return false
        }
        if (this.session != response.session) {
            return false
        }
        return true
    }

    /**
     * True when a session came back, or when the response id is "903" even without a session.
     */
    fun isSessionOrCode903(): Boolean {
        return this.session != null || "903" == this.responseId
    }

    override fun hashCode(): Int {
        val responseId = this.responseId
        // Combines fields in the order responseId, errorId, session, multiplying by 31 between
        // them; a null field counts as 0.
        val i = (if (responseId != null) responseId.hashCode() else 0) * 31
        val errorId = this.errorId
        val i1 = (i + (if (errorId != null) errorId.hashCode() else 0)) * 31
        val session = this.session
        return i1 + (if (session != null) session.hashCode() else 0)
    }

    override fun toString(): String {
        val responseId = this.responseId
        val errorId = this.errorId
        val session = this.session
        return TextJoin.builderOf("UpdateEmailRestResponse(responseId=", responseId, ", errorId=", errorId, ", session=").append(session).append(")").toString()
    }
}
