/*
 * Gson model of the login response: exposed fields map JSON keys to a session and nullable
 * strings, and getters derive success checks and non-null strings.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class holds the elements of the user login response.
 */
data class LoginRestResponse(

    @Expose
    @SerializedName("session")
    override val session: Session?,

    @Expose
    @SerializedName("response_id")
    override val responseId: String?,

    @Expose
    @SerializedName("error_id")
    override val errorId: String?,

    @Expose
    @SerializedName("success")
    val successField: String?,

    @Expose
    @SerializedName("response_type")
    val responseType: String?,

    @Expose
    @SerializedName("response")
    val errorMessageField: String?


) : RestResponse {

    /**
     * Success here comes from hasCode600, not from successField or responseType.
     */
    override val isSuccess: Boolean
        get() = hasCode600()

    val responseIdOrEmpty: String
        get() = responseId ?: ""

    val errorMessageOrEmpty: String
        get() = errorMessageField ?: ""

    /**
     * True only when success is exactly "1" and response_type is exactly "success"; a null in
     * either gives false.
     */
    fun isSuccessResponse(): Boolean = "1" == this.successField && "success" == this.responseType
}
