/*
 * Holds a search results response whose fields are read from the JSON keys named in
 * @SerializedName and marked @Expose for Gson. Getters turn missing values into an empty list, an
 * empty string, zero or a new Coordinates, while alternative searches, search params and the post
 * advert card stay nullable. Status is derived from raw string codes in isFailure and delegated to
 * AppUtils.hasCode600 in isSuccessful. equals and hashCode compare the fourteen raw backing
 * fields, not the defaulted getter values.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.BroadenSearchOption
import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.Session

/**
 * T lets the same response shape carry different advert subtypes in results and featured_ads.
 */
class SearchResultsResponse<T : Advert2> : RestResponseBase, RestResponse {
    @Expose
    @SerializedName("response_id")
    private var responseId: String? = null
        override fun getResponseIdValue(): String? = responseId
    @Expose
    @SerializedName("error_id")
    private var errorId: String? = null
        override fun getErrorIdValue(): String? = errorId
    @Expose
    @SerializedName("session")
    private var session: Session? = null
        override fun getSessionValue(): Session? = session
    @Expose
    @SerializedName("results")
    private var advertsField: List<T>? = null
    /**
     * A missing results key reads as an empty list, but equals still sees null and empty as
     * different, so two responses that both return empty adverts can be unequal.
     */
    override fun getAdverts(): List<T> = advertsField ?: emptyList()
        @Expose
    @SerializedName("featured_ads")
    private var featuredAdvertsField: List<T>? = null
    fun getFeaturedAdverts(): List<T> = featuredAdvertsField ?: emptyList()
        @Expose
    @SerializedName("success")
    private var successField: String? = null
    /**
     * Failure is true if success is "1" or the response id is "104" or "105"; for example success
     * "0" with response id "104" still counts as failure.
     */
    override val isFailure: Boolean
        get() = "1" == successField || "104" == responseId || "105" == responseId
    @Expose
    @SerializedName("error")
    private var errorMessageField: String? = null
    /**
     * A missing error message reads as an empty string, never null.
     */
    fun getErrorMessage(): String = errorMessageField ?: ""
        @Expose
    @SerializedName("count")
    private var countField: String? = null
    /**
     * The count arrives as a string: "12" gives 12, while null, "abc" or an overflowing
     * "3000000000" all give 0.
     */
    fun getCount(): Int = countField?.toIntOrNull() ?: 0
        @Expose
    @SerializedName("options")
    private var suggestionsField: List<String>? = null
    fun getSuggestions(): List<String> = suggestionsField ?: emptyList()
        @Expose
    @SerializedName("broaden_search_options")
    private var broadenSearchOptionsField: List<BroadenSearchOption>? = null
    fun getBroadenSearchOptions(): List<BroadenSearchOption> = broadenSearchOptionsField ?: emptyList()
        @Expose
    @SerializedName("location_info")
    private var coordinatesField: Coordinates? = null
    /**
     * With no location_info, each call builds a fresh Coordinates, so repeated calls return
     * different instances.
     */
    fun getCoordinates(): Coordinates = coordinatesField ?: Coordinates()
        @Expose
    @SerializedName("alternative_searches")
    private var alternativeSearches: AlternativeSearch? = null
    fun getAlternativeSearches(): AlternativeSearch? = alternativeSearches
        @Expose
    @SerializedName("search_params")
    private var paramsFilters: SearchCriteria? = null
    fun getParamsFilters(): SearchCriteria? = paramsFilters
        @Expose
    @SerializedName("post_ad_card")
    private var postAdvertCard: PostAdvertCard? = null
    fun getPostAdvertCard(): PostAdvertCard? = postAdvertCard

    override val isSuccessful: Boolean
        get() = AppUtils.hasCode600(this)


    /**
     * Comparison uses the nullable backing fields directly, so equality reflects the JSON as
     * parsed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultsResponse<*>) return false

        if (responseId != other.responseId) return false
        if (errorId != other.errorId) return false
        if (session != other.session) return false
        if (advertsField != other.advertsField) return false
        if (featuredAdvertsField != other.featuredAdvertsField) return false
        if (successField != other.successField) return false
        if (errorMessageField != other.errorMessageField) return false
        if (countField != other.countField) return false
        if (suggestionsField != other.suggestionsField) return false
        if (broadenSearchOptionsField != other.broadenSearchOptionsField) return false
        if (coordinatesField != other.coordinatesField) return false
        if (alternativeSearches != other.alternativeSearches) return false
        if (paramsFilters != other.paramsFilters) return false
        if (postAdvertCard != other.postAdvertCard) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash uses the usual 31 multiplier over the same fields as equals, with null counting as
        // 0, keeping equal responses on equal hashes.
        var result = responseId?.hashCode() ?: 0
        result = 31 * result + (errorId?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (advertsField?.hashCode() ?: 0)
        result = 31 * result + (featuredAdvertsField?.hashCode() ?: 0)
        result = 31 * result + (successField?.hashCode() ?: 0)
        result = 31 * result + (errorMessageField?.hashCode() ?: 0)
        result = 31 * result + (countField?.hashCode() ?: 0)
        result = 31 * result + (suggestionsField?.hashCode() ?: 0)
        result = 31 * result + (broadenSearchOptionsField?.hashCode() ?: 0)
        result = 31 * result + (coordinatesField?.hashCode() ?: 0)
        result = 31 * result + (alternativeSearches?.hashCode() ?: 0)
        result = 31 * result + (paramsFilters?.hashCode() ?: 0)
        result = 31 * result + (postAdvertCard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResultsRestResponse(responseId=$responseId, errorId=$errorId, session=$session, advertsField=$advertsField, featuredAdvertsField=$featuredAdvertsField, successField=$successField, errorMessageField=$errorMessageField, countField=$countField, suggestionsField=$suggestionsField, broadenSearchOptionsField=$broadenSearchOptionsField, coordinatesField=$coordinatesField, alternativeSearches=$alternativeSearches, paramsFilters=$paramsFilters, postAdvertCard=$postAdvertCard)"
    }


}
