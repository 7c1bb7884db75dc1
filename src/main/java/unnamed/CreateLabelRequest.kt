/*
 * Gson request body carrying a label's colour, name and owning user, each under its own JSON field
 * name.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateLabelRequest(
  @SerializedName("color")
  @Expose
  val color: String,
  @SerializedName("name")
  @Expose
  val name: String,
  @SerializedName("user")
  @Expose
  val user: LabelUser
)
