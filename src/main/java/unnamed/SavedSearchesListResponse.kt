/*
 * Gson response model for a saved-searches request, filled from the JSON keys named in
 * SerializedName. It exposes the common ApiResponse2 accessors plus the search id and the list of
 * searches. Success and validity are worked out from the raw string fields rather than from typed
 * flags.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SavedSearchesListResponse : ApiResponse2 {
    /**
     * Expose marks each field for inclusion when Gson is set to serialize only exposed fields.
     */
    @SerializedName("response_id")
    @Expose
    private var responseId: String? = null

    @SerializedName("error_id")
    @Expose
    private var errorId: String? = null

    @SerializedName("session")
    @Expose
    private var session: Session? = null

    @SerializedName("response_type")
    @Expose
    private var responseType: String? = null

    @SerializedName("success")
    @Expose
    private var successField: String? = null

    @SerializedName("search_id")
    @Expose
    private var searchId: String? = null

    @SerializedName("saved_searches")
    @Expose
    private var savedSearchesField: List<SavedSearch>? = null
    override fun getResponseId(): String? {
        return responseId
    }

    override fun getErrorId(): String? {
        return errorId
    }

    override fun getSession(): Session? {
        return session
    }

    /**
     * True when responseType is missing, equals "success", or when success is "1". For example,
     * responseType "error" with success "1" gives true, while responseType "error" with success
     * null gives false.
     */
    fun isSuccess(): Boolean {
        return responseType == null || "success" == responseType || "1" == successField
    }

    /**
     * Only the exact string "600" makes this false; a null responseId counts as valid.
     */
    fun isResponseValid(): Boolean {
        return "600" != responseId
    }

    fun getSearchId(): String? {
        return searchId
    }

    /**
     * Returns an empty list when the key was absent or null, so callers can iterate without a null
     * check.
     */
    fun getSavedSearches(): List<SavedSearch> {
        return this.savedSearchesField ?: emptyList()
    }

    /**
     * Prints missing ids and types as empty text and counts zero searches when the list is absent.
     */
    fun summary(): String {
        val responseIdText = responseId ?: ""
        val responseTypeText = responseType ?: ""
        val countResults = getSavedSearches().size

        return "responseId: $responseIdText, responseType: $responseTypeText, searches count: $countResults"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedSearchesListResponse) return false

        if (responseId != other.responseId) return false
        if (errorId != other.errorId) return false
        if (session != other.session) return false
        if (responseType != other.responseType) return false
        if (successField != other.successField) return false
        if (searchId != other.searchId) return false
        if (savedSearchesField != other.savedSearchesField) return false

        return true
    }

    /**
     * Null fields hash as 0, and all seven fields are combined in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = responseId?.hashCode() ?: 0
        result = 31 * result + (errorId?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (responseType?.hashCode() ?: 0)
        result = 31 * result + (successField?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + (savedSearchesField?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedSearchesListResponse(responseId=$responseId, errorId=$errorId, session=$session, responseType=$responseType, successField=$successField, searchId=$searchId, savedSearchesField=$savedSearchesField)"
    }

    /**
     * Delegates to AppUtils.hasCode600 with this whole response.
     */
    override val isError: Boolean
        get() = AppUtils.hasCode600(this)
}
