/*
 * Models an area read by Gson, where each field accepts a key with the gl_, gm_ or gs_ prefix or
 * the bare key. parent links to the enclosing area.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class PostAdvertArea(
    @field:JsonName(alternate = ["gm_id", "gs_id", "id"], value = "gl_id") @field:Exposed val id: String,
    @field:JsonName(alternate = ["gm_name", "gs_name", "name"], value = "gl_name") @field:Exposed val name: String,
    val parent: PostAdvertArea?,
) : Serializable
