package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** A row title; a bold appearance sets the heavier weight. A null title shows as empty text. */
fun Label.Companion.title(text: String?, appearance: TextAppearance?): Label =
    title(text ?: "").let { if (appearance == TextAppearance.BOLD) it.copy(fontWeight = FontWeight.Bold.weight) else it }

/** A row subtitle, shown dimmed when [dimmed]. */
fun Label.Companion.subtitle(text: String, dimmed: Boolean): Label =
    subtitle(text).let { if (dimmed) it else it.copy(color = com.ralletix.spareroomuk.R.color.mineshaft_to_alice_blue) }

/** Plain text in the given style. */
fun Label.Companion.plain(text: String, style: TextStyle?): Label = factory.buildPlainText(text).copy(style = style)

/** Text in a style and colour; [textAlign] is applied through the style. */
fun Label.Companion.styled(text: String, style: TextStyle?, colorRes: Int, textAlign: TextAlign): Label =
    factory.buildPlainText(text).copy(style = (style ?: TextStyle.Default).copy(textAlign = textAlign), color = colorRes)
