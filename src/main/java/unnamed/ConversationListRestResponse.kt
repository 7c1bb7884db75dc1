/*
 * Holds a Gson-mapped response listing conversation threads. Only the @Expose'd fields are read,
 * each by its JSON key. The getters turn missing values into defaults: success must be the string
 * "1", the list falls back to empty and the total to zero. Error detection is handed to
 * AppUtils.isError.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

class ConversationListRestResponse : ListResponse, RestResponse {
    @field:Exposed
    @field:JsonName("success")
    private var successField: String? = null

    /**
     * Filled by Gson, but no getter in this class returns it.
     */
    @field:Exposed
    @field:JsonName("error")
    private var errorMessageField: String? = null

    @field:Exposed
    @field:JsonName("threads")
    private var listField: List<ConversationPreview>? = null

    @field:Exposed
    @field:JsonName("thread_count_total")
    private var totalConversationsField: Int? = null

    @field:Exposed
    @field:JsonName("session")
    private var session: Session? = null

    @field:Exposed
    @field:JsonName("error_id")
    private var errorId: String? = null

    @field:Exposed
    @field:JsonName("response_id")
    private var responseId: String? = null

    /**
     * Goes through getThreads, so it never returns null.
     */
    override fun getItems(): List<ConversationPreview> = getThreads()

    override fun getErrorId(): String? = errorId

    override fun isError(): Boolean = AppUtils.isError(this)

    override fun getResponseId(): String? = responseId

    override fun getSession(): Session? = session

    /**
     * Compares against the literal "1", so null, "0", "true" or any other value is not a success.
     */
    override fun isSuccess(): Boolean = "1" == successField

    /**
     * A missing "threads" key gives an empty list rather than null.
     */
    fun getThreads(): List<ConversationPreview> = listField ?: emptyList()

    /**
     * A missing thread_count_total reads as 0, the same value as a real total of zero.
     */
    fun getTotalConversations(): Int = totalConversationsField ?: 0

    /**
     * Compares all seven fields, errorMessageField included. Two responses that differ only in
     * error text are therefore unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ConversationListRestResponse) {
            return false
        }
        if (this.successField != o.successField) return false
        if (this.errorMessageField != o.errorMessageField) return false
        if (this.listField != o.listField) return false
        if (this.totalConversationsField != o.totalConversationsField) return false
        if (this.session != o.session) return false
        if (this.errorId != o.errorId) return false
        if (this.responseId != o.responseId) return false
        return true
    }

    /**
     * Folds the same seven fields, in the same order as equals, with a multiplier of 31 and null
     * counted as 0. Equal responses therefore hash equally.
     */
    override fun hashCode(): Int {
        var result = this.successField?.hashCode() ?: 0
        result = 31 * result + (this.errorMessageField?.hashCode() ?: 0)
        result = 31 * result + (this.listField?.hashCode() ?: 0)
        result = 31 * result + (this.totalConversationsField?.hashCode() ?: 0)
        result = 31 * result + (this.session?.hashCode() ?: 0)
        result = 31 * result + (this.errorId?.hashCode() ?: 0)
        return 31 * result + (this.responseId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ConversationListRestResponse(successField=" + this.successField + ", errorMessageField=" + this.errorMessageField + ", listField=" + this.listField + ", totalConversationsField=" + this.totalConversationsField + ", session=" + this.session + ", errorId=" + this.errorId + ", responseId=" + this.responseId + ")"
    }
}
