/*
 * A Gson-serializable pair of name and where strings, read back through place and location.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NamedPlace(
    @field:Expose
    @field:SerializedName("name")
    private val name: String,
    @field:Expose
    @field:SerializedName("where")
    private val where: String
) : Serializable {

    val place: String
        get() = name

    val location: String
        get() = where
}
