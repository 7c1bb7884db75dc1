/*
 * A ConversationItem holding a RadioButtonConfig under an ItemId, with a shorter toString label.
 */
package unnamed

data class RadioButtonItem2(
  override val itemId: ItemId,
  val radioButton: RadioButtonConfig
) : ConversationItem(itemId) {

  override fun toString(): String = "RadioButton(itemId=$itemId, radioButton=$radioButton)"
}
