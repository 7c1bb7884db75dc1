/*
 * A Gson-mapped reply to a profile-photo delete. Five exposed fields are read from their JSON
 * keys, and four of them are returned through the RestResponse getters. Success is worked out
 * locally from the "success" and "response" strings. Error detection is handed to
 * AppUtils.hasCode600. equals, hashCode and toString all cover the same five fields.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

class DeleteProfilePhotoRestResponse : RestResponse {
  @SerializedName("error_id")
  @Exposed
  private var errorId: String? = null

  @SerializedName("response_id")
  @Exposed
  private var responseId: String? = null

  @SerializedName("session")
  @Exposed
  private var session: Session? = null

  @SerializedName("success")
  @Exposed
  private var successField: String? = null

  @SerializedName("response")
  @Exposed
  private var response: String? = null

  // An "Invalid photo ref" response also counts as success.
  fun isSuccessful(): Boolean {
    // Both comparisons are exact and case-sensitive. success "1" gives true, and success "0" gives
    // true only if the response text matches. A response with neither key gives false.
    return successField == "1" || response == "Invalid photo ref"
  }

  override fun getErrorId(): String? {
    return errorId
  }

  override fun hasErrors(): Boolean {
    // The whole response object is passed, so the check can read any of these getters.
    return AppUtils.hasCode600(this)
  }

  override fun getResponseId(): String? {
    return responseId
  }

  override fun getSession(): Session? {
    return session
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteProfilePhotoRestResponse) return false
    if (responseId != other.responseId) return false
    if (errorId != other.errorId) return false
    if (session != other.session) return false
    if (successField != other.successField) return false
    if (response != other.response) return false
    return true
  }

  override fun hashCode(): Int {
    // Each null field contributes 0 before being folded in with the factor 31.
    var result = responseId?.hashCode() ?: 0
    result = 31 * result + (errorId?.hashCode() ?: 0)
    result = 31 * result + (session?.hashCode() ?: 0)
    result = 31 * result + (successField?.hashCode() ?: 0)
    result = 31 * result + (response?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DeleteProfilePhotoRestResponse(" +
        "responseId=$responseId, " +
        "errorId=$errorId, " +
        "session=$session, " +
        "successField=$successField, " +
        "response=$response" +
        ")"
  }
}
