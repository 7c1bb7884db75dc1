package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One interest: someone's advert interested in another advert. Each advert comes in the new
 * API's form or the legacy form.
 */
class InterestEntry(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("date") private val date: String? = null,
    @Expose @SerializedName("advert") private val advert: AdvertWanted? = null,
    @Expose @SerializedName("legacyAdvert") private val legacyAdvert: LegacyAdvert? = null,
    @Expose @SerializedName("interestedAdvert") private val interestedAdvert: AdvertWanted? = null,
    @Expose @SerializedName("legacyInterestedAdvert") private val legacyInterestedAdvert: LegacyAdvert? = null,
) : Serializable {
    fun id(): String? = id
    fun date(): String? = date
    fun advert(): AdvertWanted? = advert
    fun legacyAdvert(): LegacyAdvert? = legacyAdvert
    fun interestedAdvert(): AdvertWanted? = interestedAdvert
    fun legacyInterestedAdvert(): LegacyAdvert? = legacyInterestedAdvert
}

/** An interest between two adverts, as the interests list shows it. */
data class InterestItem2(val id: String?, val date: String?, val advert: AdvertSummary, val interestedAdvert: AdvertSummary)

/** The interests in one interested advert. */
data class InterestGroup(val interestedAdvert: AdvertSummary, val items: List<InterestItem2>)
