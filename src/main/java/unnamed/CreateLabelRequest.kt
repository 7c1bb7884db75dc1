package unnamed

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
