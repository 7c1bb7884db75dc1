package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One day's views and contacts (emails, phone calls) of an advert; [date] is "yyyy-MM-dd". */
class AdvertStats(
    @Expose @SerializedName("date") val date: String?,
    @Expose @SerializedName("views") val views: Int,
    @Expose @SerializedName("emails") val emails: Int,
    @Expose @SerializedName("tels") val tels: Int,
)
