package unnamed

import androidx.compose.ui.unit.Dp

/** A text with an [icon] before it, both tinted [colorRes], the text drawn in [color]. */
fun Label.Companion.buildStyledText(
    text: String,
    icon: Int,
    colorRes: Int,
    color: Int,
    topPadding: Dp,
    bottomPadding: Dp,
): IconFactoryResult = UiComponentFactory.buildIconText(
    factory,
    IconItem(icon, colorRes),
    factory.buildPlainText(text).copy(color = color),
    topPadding.value, 0f, 0f, bottomPadding.value, false, null, 8
)
