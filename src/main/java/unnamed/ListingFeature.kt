package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A feature a legacy advert lists. */
class ListingFeature(@Expose @SerializedName("name") val name: String? = null) : Serializable
