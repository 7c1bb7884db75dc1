package unnamed

import com.google.gson.annotations.Expose as Tl0
import com.google.gson.annotations.SerializedName

/**
 * Each property is serialized under the name given in its annotation.
 */
data class CreateLabelRequest(
  @SerializedName("color")
  @Tl0
  val color: String,
  @SerializedName("name")
  @Tl0
  val name: String,
  @SerializedName("user")
  @Tl0
  val user: LabelUser
)
