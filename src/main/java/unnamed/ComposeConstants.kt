/*
 * Gives the composition strategy of ComposeDefaults under another name.
 */
package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy

object ComposeConstants {
    val defaultStrategy: ViewCompositionStrategy = ComposeDefaults.standard
}
