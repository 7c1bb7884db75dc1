package unnamed

import androidx.compose.ui.text.AnnotatedString

/** Body text from styled text; the label keeps the text, not its spans. */
fun Label.Companion.styledBody(spanned: AnnotatedString): Label = factory.buildBodyText(spanned.text)
