/*
 * Gson-mapped REST reply to a request that hides an advert, exposing its raw string fields through
 * the ApiResponse2 accessors plus two status checks. Only @Expose fields named by @SerializedName
 * are filled from JSON, and each stays null when its key is absent. isSuccessful defers to
 * AppUtils.hasCode600, while isAdded reads the three status strings directly. equals, hashCode and
 * toString cover all six fields, so two replies are equal only when every field matches.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdvertHiddenRestResponse : ApiResponse2 {

    @Expose @SerializedName("result") private var result: String? = null
    @Expose @SerializedName("success") private var successField: String? = null
    @Expose @SerializedName("response_type") private var responseType: String? = null
    @Expose @SerializedName("session") private var session: Session? = null
    @Expose @SerializedName("response_id") private var responseId: String? = null
    @Expose @SerializedName("error_id") private var errorId: String? = null

    override fun isSuccessful(): Boolean      = AppUtils.hasCode600(this)

    /**
     * True only when all three strings match exactly; any null field, such as a missing success
     * key, makes it false.
     */
    fun isAdded(): Boolean   = successField == "1" && responseType == "success" && result == "added"

    override fun getResponseId(): String? = responseId

    override fun getErrorId(): String?    = errorId

    override fun getSession(): Session?   = session

    /**
     * A null responseId counts as not 600, so this returns true.
     */
    fun isResponseNot600(): Boolean       = responseId != "600"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertHiddenRestResponse) return false

        if (result != other.result) return false
        if (successField != other.successField) return false
        if (responseType != other.responseType) return false
        if (session != other.session) return false
        if (responseId != other.responseId) return false
        if (errorId != other.errorId) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + (successField?.hashCode() ?: 0)
        result1 = 31 * result1 + (responseType?.hashCode() ?: 0)
        result1 = 31 * result1 + (session?.hashCode() ?: 0)
        result1 = 31 * result1 + (responseId?.hashCode() ?: 0)
        result1 = 31 * result1 + (errorId?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "AdvertHiddenRestResponse(result=$result, successField=$successField, responseType=$responseType, session=$session, responseId=$responseId, errorId=$errorId)"
    }


}
