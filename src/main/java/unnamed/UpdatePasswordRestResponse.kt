/*
 * Maps a Gson response onto the response_id, error_id and session JSON keys, each marked with
 * Expose and null until populated. Getters expose the three fields through RestResponse, and
 * hasCode600 delegates to AppUtils. Equality, hash and text form all use the three fields.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

class UpdatePasswordRestResponse : RestResponse {
    @SerializedName("response_id") @Exposed private var responseId: String? = null
    @SerializedName("error_id") @Exposed private var errorId: String? = null
    @SerializedName("session") @Exposed private var session: Session? = null

    fun hasSession(): Boolean {
        return this.session != null
    }

    override fun getErrorId(): String? {
        return this.errorId
    }

    public override fun hasCode600(): Boolean {
        return AppUtils.hasCode600(this)
    }

    public override fun getResponseId(): String? {
        return this.responseId
    }

    public override fun getSession(): Session? {
        return this.session
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePasswordRestResponse) return false
        if (this.responseId != other.responseId) return false
        if (this.errorId != other.errorId) return false
        if (this.session != other.session) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for null, so a response with all three fields null
        // hashes to 0.
        return ((((this.responseId.hashCode() * 31) + this.errorId.hashCode()) * 31) + this.session.hashCode())
    }

    override fun toString(): String {
        return "UpdatePasswordRestResponse(responseId=" + this.responseId + ", errorId=" + this.errorId + ", session=" + this.session + ")"
    }
}
