/*
 * Describes a styled text element for an item list, holding plain or annotated text plus size,
 * color, weight, padding, line limits and display flags. The companion's named factories all pass
 * through one private builder. That builder sets letter spacing to 0 and leaves line spacing and
 * max lines null. Every other field keeps its default.
 */
package unnamed

import androidx.compose.ui.text.style.TextOverflow
import com.ralletix.spareroomuk.R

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
  override val extra: Any? = null

  companion object {
    /**
     * The defaults are regular size, the mineshaft-to-alice-blue color and weight 400. Start and
     * end padding pass straight through.
     */
    private fun of(
      text: String?,
      annotated: AnnotatedText? = null,
      size: Float = Scale.of(Spacing.regular),
      color: Int = R.color.mineshaft_to_alice_blue,
      weight: Int = 400,
      start: Float = 0f,
      end: Float = 0f,
      key: ActivityResult? = null,
    ): TextItem = TextItem(text, annotated, size, color, weight, 0f, null, maxLines = null, start = start, end = end, key = key)

    /**
     * create, body and styled build the same item for the same text, except that create also
     * passes a key.
     */
    fun create(text: String? = null, spannedText: AnnotatedText? = null, key: ActivityResult? = null): TextItem =
      of(text, spannedText, key = key)

    fun text(content: String?): TextItem = of(content)

    fun paragraph(
      text: String? = null,
      color: Int = R.color.mineshaft_to_alice_blue,
      fontWeight: Int = 400,
      fontSize: Float = Scale.of(Spacing.regular),
      paddingStart: Float = 0f,
      paddingEnd: Float = 0f,
      annotated: AnnotatedText? = null,
    ): TextItem = of(text, annotated, fontSize, color, fontWeight, paddingStart, paddingEnd)

    /**
     * Differs from the defaults only in its largest size and weight 700.
     */
    fun headline(text: String?): TextItem = of(text, size = Scale.of(Spacing.largest), weight = 700)

    fun body(text: String? = null, annotated: AnnotatedText? = null): TextItem = of(text, annotated)

    fun small(text: String?): TextItem = of(text, size = Scale.of(Spacing.small))

    fun bold(text: String?): TextItem = of(text, weight = 700)

    fun styled(text: String? = null, annotated: AnnotatedText? = null): TextItem = of(text, annotated)

    /**
     * Captions take only annotated text, so their plain text is always null.
     */
    fun caption(annotated: AnnotatedText?, key: ActivityResult? = null): TextItem =
      of(null, annotated, Scale.of(Spacing.small), R.color.dust_grey_to_tower_grey, key = key)

    /**
     * A disabled button ignores the passed color and uses dust grey; the weight is 500 either way.
     */
    fun button(text: String?, color: Int, enabled: Boolean): TextItem =
      of(text, color = if (enabled) color else R.color.dust_grey_to_tower_grey, weight = 500)

    fun label(text: String?, enabled: Boolean): TextItem =
      of(text, color = if (enabled) R.color.mineshaft_to_alice_blue else R.color.dust_grey_to_tower_grey, weight = 500)
  }
}
