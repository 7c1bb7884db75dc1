package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.ralletix.spareroomuk.R

/**
 * One text element of a screen: text, style, size, colour and paddings; flags records which of
 * the arguments the builder left at their defaults.
 */
data class Label(
    val text: String?,
    val style: TextStyle?,
    val textSize: Float,
    val color: Int,
    val fontWeight: Int,
    val letterSpacing: Float,
    val lineHeight: Float?,
    val minLines: Int?,
    val maxLines: Int?,
    val start: Float,
    val end: Float,
    val top: Float,
    val bottom: Float,
    val ellipsize: Boolean,
    val visible: Boolean,
    val allCaps: Boolean,
    val maxWidth: Int?,
    val lineThrough: Boolean,
    val shadow: DecorationShadow?,
    val selectable: Boolean,
    val key: ActionHandler?,
    val links: Map<*, *>?,
    val flags: Int,
    val annotatedText: AnnotatedString? = null,
) {
    companion object {
        @JvmField
        val factory: UiComponentFactory = UiComponentFactory(5)

        fun buildPlainText(text: String): Label = factory.buildPlainText(text)

        fun buildBodyText(text: String): Label = factory.buildBodyText(text)

        fun buildWeightedText(text: String, start: Float): Label =
            factory.buildPlainText(text).copy(fontWeight = 500, start = start)

        fun buildTextWithMap(
            text: String,
            colorRes: Int = R.color.mineshaft_to_alice_blue,
            strikeThrough: Boolean = false,
        ): Label = factory.buildPlainText(text).copy(color = colorRes, lineThrough = strikeThrough)

        fun buildTextWithMap(styledText: AnnotatedString): Label = factory.buildPlainText(styledText.text).copy(annotatedText = styledText)

        fun localizeOther(style: TextStyle?, text: String): Label = factory.buildPlainText(text).copy(style = style)

        fun buildStyledText(
            value: String? = null,
            text: String? = value,
            textSize: Float = Scale.of(Spacing.regular),
            strikeThrough: Boolean = false,
        ): Label = factory.buildPlainText(text ?: "").copy(textSize = textSize, lineThrough = strikeThrough)

        fun buildTagText(
            value: String,
            textColor: Int,
            backgroundShape: Any?,
            paddingHorizontal: Float,
            paddingVertical: Float,
        ): Label = factory.buildPlainText(value).copy(
            color = textColor, start = paddingHorizontal, end = paddingHorizontal, top = paddingVertical,
            bottom = paddingVertical,
        )

        fun buildCaptionText(text: String): Label =
            factory.buildPlainText(text).copy(textSize = Scale.of(Spacing.small), color = R.color.dust_grey_to_tower_grey)
    }
}
