/*
 * Gson model of a region holding its id, its name and its list of areas, exposed only through
 * getters.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as Exposed

class Region2 {
    @SerializedName("areas")
    @Exposed
    private lateinit var areas: List<PostAdvertArea>

    @SerializedName("id")
    @Exposed
    private var id = 0

    @SerializedName("name")
    @Exposed
    private lateinit var name: String

    fun getAreas(): List<PostAdvertArea> {
        return areas
    }

    fun getId(): Int {
        return id
    }

    fun getName(): String {
        return name
    }
}
