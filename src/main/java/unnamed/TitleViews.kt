/*
 * Draws a screen title as a Material 3 Text into the caller's composer.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A screen title, called with the composer and the changed/default flags. */
object TitleViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun title(text: Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        // A Label shows its text and anything else its toString, with null as empty. The lambda
        // runs with changed flags 0.
        val content: @Composable () -> Unit = {
            Text(if (text is Label) text.text.orEmpty() else text?.toString().orEmpty(), modifier ?: Modifier)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
