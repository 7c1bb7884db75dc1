/*
 * Gson-mapped REST reply whose fields are filled from the JSON keys named in each @SerializedName
 * and left null when a key is absent. isAdded reads three of those strings to decide whether the
 * item was added, while acceptance rests only on the login check of the response id. Equality,
 * hashing and toString all cover the same six fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdvertSavedRestResponse : RestResponse
{
    @Expose
    @SerializedName("result")
    private var result: String? = null

    @Expose
    @SerializedName("success")
    private var successField: String? = null

    @Expose
    @SerializedName("response_type")
    private var responseType: String? = null

    @Expose
    @SerializedName("session")
    private var session: Session? = null

    @Expose
    @SerializedName("response_id")
    private var responseId: String? = null

    @Expose
    @SerializedName("error_id")
    private var errorId: String? = null
    // All three strings must match exactly (success "1", response_type "success", result "added");
    // any null or different value gives false.
    fun isAdded () = successField == "1" && responseType == "success" && result == "added"
    // A response id of "600" means not logged in; a missing id counts as logged in.
    val loggedIn: Boolean get() = responseId != "600"
    override fun getErrorId(): String? = errorId
    // Acceptance ignores success, result and error id, so a reply carrying an error is still
    // accepted unless its response id is "600".
    override val isAccepted: Boolean get() = loggedIn
    override fun getResponseId(): String? = responseId
    override fun getSession(): Session? = session

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is AdvertSavedRestResponse)
            return false
        val ne1 = other
        if (result != ne1.result)
            return false
        if (successField != ne1.successField)
            return false
        if (responseType != ne1.responseType)
            return false
        if (session != ne1.session)
            return false
        if (responseId != ne1.responseId)
            return false
        return errorId == ne1.errorId
    }
    override fun hashCode(): Int
    {
        // A null field contributes 0, and the running value is multiplied by 31 before each next
        // field, in the same field order that equals compares.
        var result1 = result?.hashCode() ?: 0
        result1 = result1 * 31 + (successField?.hashCode() ?: 0)
        result1 = result1 * 31 + (responseType?.hashCode() ?: 0)
        result1 = result1 * 31 + (session?.hashCode() ?: 0)
        result1 = result1 * 31 + (responseId?.hashCode() ?: 0)
        result1 = result1 * 31 + (errorId?.hashCode() ?: 0)
        return result1
    }
    override fun toString(): String
    {
        return ("AdvertSavedRestResponse(result=" + result +
                ", successField=" + successField +
                ", responseType=" + responseType +
                ", session=" + session +
                ", responseId=" + responseId +
                ", errorId=" + errorId + ")")
    }
}
