package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A text row of the Compose list screens, called with the composer and the changed/default flags. */
object LabelViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun label(item: Label, modifier: Modifier?, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Text(item.text.orEmpty(), modifier ?: Modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
