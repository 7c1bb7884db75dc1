package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ViewCompositionStrategy

/** The composition strategy and alignments the Compose screens hosted in fragments share. */
object UiDefaults {
    val compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    val contentRoot: ViewCompositionStrategy = compositionStrategy
    val alignment: Alignment = Alignment.TopStart
    val overlayAlignment: Alignment = Alignment.TopEnd
}
