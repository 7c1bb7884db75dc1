package unnamed

import androidx.compose.ui.text.TextStyle

/** A plain text element of this factory showing [text] (empty when null) in [style]. */
fun UiComponentFactory.withText(text: String?, style: TextStyle?): Label =
    buildPlainText(text ?: "").copy(style = style)
