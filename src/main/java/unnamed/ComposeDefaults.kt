package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy

/** The composition strategy the app's compose screens use. */
object ComposeDefaults {
    val standard: ViewCompositionStrategy = ViewCompositionStrategy.Default
    val DEFAULT: ViewCompositionStrategy = standard
    val contentWrapper: ViewCompositionStrategy = standard
}
