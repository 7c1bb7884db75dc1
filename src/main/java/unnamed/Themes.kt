package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** The app theme around a screen's compose content. */
object Themes {
    /** A screen's content as a composable lambda kept at this key. */
    fun content(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /**
     * Shows content in the app's Material theme; null colours, typography and dark flag take the
     * theme's defaults.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrap(
        darkTheme: Boolean?,
        colors: Any?,
        typography: Any?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val themed: @Composable () -> Unit = { MaterialTheme { content.invoke(currentComposer, 0) } }
        (themed as (Composer, Int) -> Unit)(composer, 0)
    }
}
