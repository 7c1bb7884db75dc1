package unnamed

import androidx.compose.ui.text.style.TextOverflow

/**
 * Layout and style for one text element. minLines defaults to null, but maxLines and key must
 * always be passed.
 */
data class TextItem(
  val text: String?,
  val annotatedText: AnnotatedText?,
  val textSize: Float,
  val textColor: Int,
  val fontWeight: Int,
  val letterSpacing: Float,
  val lineSpacingExtra: Float?,
  val minLines: Int? = null,
  val maxLines: Int?,
  val start: Float,
  val end: Float,
  val top: Float = 0f,
  val bottom: Float = 0f,
  val fillMaxWidth: Boolean = false,
  val visible: Boolean = true,
  val lineThrough: Boolean = false,
  val overflow: TextOverflow = TextOverflow.Ellipsis,
  val backgroundColor: Int? = null,
  val roundedTopBorder: Boolean = false,
  val textAlign: TextAlignment? = null,
  val selectable: Boolean = false,
  val key: ActivityResult?,
  val keys: Map<*, *>? = null

) : GroupItem2 {
  /**
   * Text items carry no extra payload.
   */
  override val extra: Any? = null
}
