package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "post an advert" card the server places among the search results at [position].
 */
class PostAdvertCard : Serializable {
    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("link")
    val link: String? = null

    @Expose
    @SerializedName("position")
    private val positionField: Int = 0

    fun position(): Int = positionField
}
