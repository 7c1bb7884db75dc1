/*
 * Maps a server reply parsed with Gson. Each private field is filled from its JSON key and read
 * through the RestResponse getters or the helper checks. Equality and hashing cover all six fields
 * in the same order, so two replies are equal only when every field matches.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdvertUnSavedRestResponse : RestResponse {
    @SerializedName("error_id")
    @Expose
    private var errorId: String? = null

    @SerializedName("response_id")
    @Expose
    private var responseId: String? = null

    @SerializedName("response_type")
    @Expose
    private var responseType: String? = null

    @SerializedName("result")
    @Expose
    private var result: String? = null

    @SerializedName("session")
    @Expose
    private var session: Session? = null

    @SerializedName("success")
    @Expose
    private var successField: String? = null

    /**
     * True for any responseId other than the string "600", including a null id.
     */
    fun isNotCode600(): Boolean {
        return this.responseId != "600"
    }

    override fun getErrorId(): String? {
        return this.errorId
    }

    /**
     * Delegates the session check to AppUtils.hasCode600, passing this response.
     */
    override fun isSessionInvalid(): Boolean {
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
        if (other !is AdvertUnSavedRestResponse) {
            return false
        }
        if (this.result != other.result) {
            return false
        }
        if (this.successField != other.successField) {
            return false
        }
        if (this.responseType != other.responseType) {
            return false
        }
        if (this.session != other.session) {
            return false
        }
        if (this.responseId != other.responseId) {
            return false
        }
        if (this.errorId != other.errorId) {
            return false
        }
        return true
    }

    fun isRemoved(): Boolean {
        // Needs success "1", response_type "success" and result "removed" together. Any other
        // combination, or any null among the three, gives false.
        return this.successField == "1" && this.responseType == "success" && this.result == "removed"
    }

    /**
     * Combines the fields in equals order with a multiplier of 31, and a null field adds 0. For
     * example, a reply whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var hash = this.result?.hashCode() ?: 0
        hash = hash * 31 + (this.successField?.hashCode() ?: 0)
        hash = hash * 31 + (this.responseType?.hashCode() ?: 0)
        hash = hash * 31 + (this.session?.hashCode() ?: 0)
        hash = hash * 31 + (this.responseId?.hashCode() ?: 0)
        return hash * 31 + (this.errorId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AdvertUnSavedRestResponse(result=" + this.result + ", successField=" + this.successField + ", responseType=" + this.responseType + ", session=" + this.session + ", responseId=" + this.responseId + ", errorId=" + this.errorId + ")"
    }
}
