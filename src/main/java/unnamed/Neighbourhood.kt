/*
 * Gson-mapped, serializable neighbourhood record whose setters are private; reading id before it
 * is filled throws.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class Neighbourhood
    : Serializable {

    @Expose
    @SerializedName("neighbourhood_id")
    lateinit var id: String
        private set

    @Expose
    @SerializedName("neighbourhood_name")
    var name: String? = null
        private set
}
