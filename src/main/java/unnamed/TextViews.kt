/*
 * Draws a CharSequence as a Material 3 Text into a given composer, keeping the spans of an
 * AnnotatedString.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** Draws text that may carry spans. */
object TextViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun styledText(text: CharSequence, modifier: Modifier?, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Any other CharSequence is drawn as its plain string. Style, changed and defaults are not
        // read, and the lambda runs with changed flags 0.
        val content: @Composable () -> Unit = {
            if (text is AnnotatedString) Text(text, modifier ?: Modifier) else Text(text.toString(), modifier ?: Modifier)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
