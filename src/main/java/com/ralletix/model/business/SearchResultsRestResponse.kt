/*
 * Holds a search reply as Gson maps it. Every JSON key lands in a nullable private field, and
 * public getters turn absent values into empty lists, an empty string, zero or a default
 * Coordinates, so only postAdvertCard, parameters and savedSearchResult can return null. Success
 * is true on a "1" success flag or on response id "104" or "105", whatever the error field holds.
 * The function-style accessors only forward to those getters, and rawItems hands the adverts to
 * the ListResponse interface.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.ListResponse as RawItemResponse
import com.ralletix.model.business.advert.AbstractAd

/**
 * Represents a response to a several/single advert(s) request.
 */
data class SearchResultsRestResponse<T : AbstractAd>(
    @Expose @SerializedName("results") private val advertsField: List<T>?,
    @Expose @SerializedName("featured_ads") private val featuredAdvertsField: List<T>?,
    @Expose @SerializedName("success") private val successField: String?,
    @Expose @SerializedName("error") private val errorMessageField: String?,
    @Expose @SerializedName("response_id") private val responseId: String?,
    @Expose @SerializedName("count") private val countField: String?,
    @Expose @SerializedName("options") private val suggestionsField: List<String>?,
    @Expose @SerializedName("broaden_search_options") private val broadenSearchOptionsField: List<BroadenSearchOption>?,
    @Expose @SerializedName("location_info") private val coordinatesField: Coordinates?
) : RawItemResponse<AbstractAd> {

    // Response ids "104" and "105" also count as a successful search
    override val success: Boolean
        get() = successField == "1" || responseId == "104" || responseId == "105"

    val adverts: List<T>
        get() = advertsField ?: emptyList()

    val featuredAdverts: List<T>
        get() = featuredAdvertsField ?: emptyList()

    val errorMessage: String
        get() = errorMessageField ?: ""

    /**
     * A missing count, or one that is not a whole number such as "12a", gives 0, while "12" gives
     * 12.
     */
    val count: Int
        get() = countField?.toIntOrNull() ?: 0

    val suggestions: List<String>
        get() = suggestionsField ?: emptyList()

    val broadenSearchOptions: List<BroadenSearchOption>
        get() = broadenSearchOptionsField ?: emptyList()

    /**
     * A new default Coordinates is built on each read when the reply has no location_info.
     */
    val coordinates: Coordinates
        get() = coordinatesField ?: Coordinates()

    /**
     * Only the regular results are returned here, and featured adverts are left out.
     */
    override val rawItems: List<T>
        get() = adverts

    /**
     * These three are declared in the body, not the constructor, so they take no part in the data
     * class's equals, hashCode, copy or toString.
     */
    @Expose @SerializedName("post_ad_card") private val postAdvertCardField: unnamed.PostAdvertCard? = null

    @Expose @SerializedName("search_params") private val parametersField: Parameters? = null

    @Expose @SerializedName("saved_search") private val savedSearchField: unnamed.SavedSearchResult? = null

    fun isSuccess(): Boolean = success

    fun errorMessage(): String = errorMessage

    fun adverts(): List<T> = adverts

    fun featuredAdverts(): List<T> = featuredAdverts

    fun broadenSearchOptions(): List<BroadenSearchOption> = broadenSearchOptions

    /** Where the search was centred. */
    fun searchLocation(): Coordinates = coordinates

    /**
     * Returns the server's count, not adverts.size, so it can differ from the number of adverts
     * actually received.
     */
    fun totalResults(): Int = count

    fun postAdvertCard(): unnamed.PostAdvertCard? = postAdvertCardField

    /** The parameters the server ran the search with, or null when it sent none. */
    fun parameters(): unnamed.RequestParameters? = parametersField?.let { params ->
        unnamed.RequestParameters().also { request -> params.allParams().forEach { (name, value) -> request[name] = value } }
    }

    fun savedSearchResult(): unnamed.SavedSearchResult? = savedSearchField
}
