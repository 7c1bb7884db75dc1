/*
 * Gson model of the reply to contacting an advert; every field is nullable, and the getters below
 * derive non-null values from them.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdvertContactedRestResponse(
		@Expose @SerializedName("session") override val session: Session? = null,
		@Expose @SerializedName("response_id") override val responseId: String? = null,
		@Expose @SerializedName("error_id") override val errorId: String? = null,
		@Expose @SerializedName("success") private val successField: String? = null,
		@Expose @SerializedName("response_type") private val responseType: String? = null,
		@Expose @SerializedName("error") private val error: String? = null,
		@Expose @SerializedName("response") private val response: String? = null
) : ISession {

	val errorCode get() = responseId ?: ""

	/**
	 * Prefers error, then response, then an empty string.
	 */
	val errorMessage get() = error ?: response ?: ""

	/**
	 * True only when RalletixStatusCode accepts both success and response_type; if either check
	 * fails, it is false.
	 */
	val success
		get() = with(RalletixStatusCode) { hasSuccessfulCode(successField) && hasSuccessfulResponseType(responseType) }
}
