/*
 * Identifiable list row holding an icon, a content string and a label. At construction it builds a
 * TitleSubtitleItem from them. Equality and hashing use id, iconId, content and label in that
 * order, so the derived titleSubtitle never affects them.
 */
package unnamed

public class IconDoubleText(id: Identifier, public val iconId: Int, public val content: String, public val label: String): Identifiable2 {
  override val id: Identifier = id
  val titleSubtitle: TitleSubtitleItem

  init {
    // Arguments go in as icon, label, content, so the label fills the item's first text slot and
    // the content its second.
    titleSubtitle = TitleSubtitleItem(iconId, label, content)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is IconDoubleText) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (iconId != other.iconId) {
      return false
    }
    if (content != other.content) {
      return false
    }
    if (label != other.label) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    val i = id.hashCode() * 31
    // The hash chains in the same field order equals checks: id, then iconId, then content, and
    // label is added last.
    val withIcon = HashUtil.combine(iconId, i, 31)
    val withContent = HashUtil.combine(content, withIcon, 31)
    return label.hashCode() + withContent
  }

  override fun toString(): String {
    return StringUtils2.appendAndBuild(StringBuilder("IconDoubleText(id=").append(id as Any).append(", iconId=").append(iconId).append(", content=").append(content).append(", label="), label, ")")
  }
}
