package unnamed

import androidx.compose.runtime.Composable

/** Content a pane of a Compose screen draws. */
typealias ComposableContent2 = @Composable () -> Unit
