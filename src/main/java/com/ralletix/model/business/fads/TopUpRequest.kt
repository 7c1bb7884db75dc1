/*
 * Describes a top-up request body for Gson, where @Expose and @SerializedName map each private
 * property to a snake_case JSON key. The nested Service and Source classes become nested JSON
 * objects.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpRequest(
    @Expose @SerializedName("auto_top_up") private val autoTopUp: Boolean,
    @Expose @SerializedName("charge") private val topUpAmount: Amount,
    @Expose @SerializedName("return_url") private val returnUrl: String,
    @Expose @SerializedName("service") private val service: Service,
    @Expose @SerializedName("source") private val source: Source,
    @Expose @SerializedName("token") private val token: String,
) {
    data class Service(
        @Expose @SerializedName("type") private val type: String
    )

    /**
     * Written under the "source" key as an object with domain and platform strings.
     */
    data class Source(
        @Expose @SerializedName("domain") private val domain: String,
        @Expose @SerializedName("platform") private val platform: String,
    )
}
