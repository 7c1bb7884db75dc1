package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ViewCompositionStrategy

/** The app's Compose screens in its (Material) theme. */
@Composable
fun ThemeSetting(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** View settings the app's Compose screens share. */
object ThemeSetting {
    /** A fragment's composition is disposed with its view. */
    val viewStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

    val viewCompositionStrategy: ViewCompositionStrategy
        get() = viewStrategy

    /** Where a header's extra content sits over its bar: at its end. */
    val overlayAlignment: Alignment = Alignment.CenterEnd
}
