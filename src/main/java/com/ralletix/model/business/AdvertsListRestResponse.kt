/*
 * Wraps one page of adverts from the server as Gson reads it, and swaps each missing field for an
 * empty default: an empty list or an empty message. Callers see it as a ListResponse of
 * AbstractAd, while rawItems keeps the narrower type T.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd

import com.google.gson.annotations.Expose
import com.ralletix.model.business.ListResponse as ItemsResponse
import com.google.gson.annotations.SerializedName

/**
 * [responseId] and [successField] come as lowercase fields.
 */
internal data class AdvertsListRestResponse<T : AbstractAd>(

    @field:Expose
    @field:SerializedName("results")
    private val advertsField: List<T>?,

    @field:Expose
    @field:SerializedName("success")
    private val successField: String?,

    @field:Expose
    @field:SerializedName("error")
    private val errorMessageField: String?,

    @field:Expose
    @field:SerializedName("response_id")
    private val responseId: String?

) : ItemsResponse<AbstractAd> {

    val adverts: List<T>
        get() = advertsField ?: emptyList()

    val errorMessage: String
        get() = errorMessageField ?: ""

    val loggedIn: Boolean
        get() = RalletixStatusCode.isLoggedIn(responseId)

    /**
     * Only the exact text "1" counts, so null, "true" or "01" all give false.
     */
    override val success: Boolean
        get() = "1" == successField

    override val rawItems: List<T>
        get() = adverts

}
