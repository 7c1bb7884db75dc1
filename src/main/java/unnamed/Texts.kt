/*
 * Draws Material 3 text and reads colour resources inside a composition reached through an
 * explicit Composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** A text in the Material theme, drawn into the given composer; the unused slots keep their defaults. */
object Texts {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(
        text: String?,
        modifier: Modifier?,
        color: Color,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: Any?,
        fontFamily: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Of all the style arguments, only text, modifier and color reach Text: null text draws as
        // empty and null modifier as the plain Modifier. The lambda is called directly with the
        // caller's composer and changed flags 0.
        val content: @Composable () -> Unit = { Text(text ?: "", modifier ?: Modifier, color) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A colour resource read in the composition's context. */
object ResourceColors {
    /**
     * Reads the Context from the composer's LocalContext and resolves the colour resource through
     * ContextCompat against that context's theme. The theme and changed arguments are not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun color(id: Int, theme: Any?, composer: Composer, changed: Int): Color =
        Color(ContextCompat.getColor(composer.consume(LocalContext), id))
}
