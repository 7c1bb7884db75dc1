package unnamed

import com.google.gson.annotations.Expose as Tl0
import com.google.gson.annotations.SerializedName as eZ1

/**
 * Each property is serialized under the name given in its annotation.
 */
data class CreateLabelRequest(
  @eZ1("color")
  @Tl0
  val color: String,
  @eZ1("name")
  @Tl0
  val name: String,
  @eZ1("user")
  @Tl0
  val user: LabelUser
)
