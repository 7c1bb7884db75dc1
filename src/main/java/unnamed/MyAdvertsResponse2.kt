package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.RalletixStatusCode
import com.ralletix.model.business.advert.offered.AdOffered

/** One page of the signed-in user's own adverts, as the my-adverts list loads it. */
class MyAdvertsResponse2(
    @field:Expose
    @field:SerializedName("results")
    private val results: List<AdOffered>?,

    @field:Expose
    @field:SerializedName("success")
    private val success: String?,

    @field:Expose
    @field:SerializedName("response_id")
    private val responseId: String?,
) {
    // The server's adverts, read as the model family (an interface Gson cannot build).
    fun adverts(): List<AdvertModel> = results.orEmpty().map { it.toAdvertModel() }

    fun isSuccess(): Boolean = "1" == success

    fun isLoggedIn(): Boolean = RalletixStatusCode.isLoggedIn(responseId)
}
