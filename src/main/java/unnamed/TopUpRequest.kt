/*
 * Top-up request body for Gson, with each @Expose field written under its @SerializedName key.
 * Only returnUrl, Source.platform and Service.type have defaults, so callers must still supply the
 * auto-top-up flag, amount, service, source and token.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpRequest(
    @Expose
    @SerializedName("auto_top_up")
    val autoTopUp: Boolean,
    @Expose
    @SerializedName("charge")
    val topUpAmount: Amount,
    @Expose
    @SerializedName("return_url")
    val returnUrl: String = "exampleapp://stripe-redirect",
    @Expose
    @SerializedName("service")
    val service: Service,
    @Expose
    @SerializedName("source")
    val source: Source,
    @Expose
    @SerializedName("token")
    val token: String
) {
    data class Source(
        @Expose
        @SerializedName("domain")
        val domain: String,
        @Expose
        @SerializedName("platform")
        val platform: String = "android"
    )

    data class Service(
        @Expose
        @SerializedName("type")
        val type: String = "stripe"
    )
}
