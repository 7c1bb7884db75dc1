/*
 * Maps a room entry from JSON through Gson into private nullable fields, then exposes them as
 * non-null strings and Boolean flags. Every string getter turns a missing value into an empty
 * string. Every flag compares text case-insensitively against the constants below, so callers
 * never handle null.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdRoom(
		@Expose @SerializedName("security_deposit") private val securityDepositField: String? = null,
		@Expose @SerializedName("room_status") private val statusField: String? = null,
		@Expose @SerializedName("room_furnishings") private val furnishingsField: String? = null,
		@Expose @SerializedName("room_price") private val priceField: String? = null,
		@Expose @SerializedName("ensuite") private val ensuiteField: String? = null,
		@Expose @SerializedName("room_per") private val pricePeriodField: String? = null,
		@Expose @SerializedName("room_type") private val typeField: String? = null
) : Serializable {

	companion object {

		private const val FURNISHED = "furnished"
		const val YES = "Y"
		const val STATUS_AVAILABLE = "available"
		const val STATUS_TAKEN = "taken"
		const val ROOM_TYPE_SINGLE = "single"
		const val ROOM_TYPE_DOUBLE = "double"
	}

	/**
	 * True for "Y" or "y"; null, "N" or any other text gives false.
	 */
	val hasEnsuite get() = YES.equals(ensuiteField, true)

	val price get() = priceField ?: ""

	val pricePeriod get() = pricePeriodField ?: ""

	val securityDeposit get() = securityDepositField ?: ""

	val status get() = statusField ?: ""

	val type get() = typeField ?: ""

	val isAvailable get() = STATUS_AVAILABLE.equals(status, true)

	/**
	 * For room_type "Double", isDouble is true and isSingle is false; a missing type becomes "",
	 * so both are false.
	 */
	val isDouble get() = ROOM_TYPE_DOUBLE.equals(type, true)

	val isFurnished get() = FURNISHED.equals(furnishingsField, true)

	val isSingle get() = ROOM_TYPE_SINGLE.equals(type, true)
}
