package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** Sets a ComposeView's content in the app's Material theme, disposed with the view's lifecycle. */
object ComposeViews {
    @JvmStatic
    fun setThemedContent(view: ComposeView, content: @Composable () -> Unit) {
        view.setViewCompositionStrategy(ContentWrappers.DEFAULT)
        view.setContent { MaterialTheme { content() } }
    }
}
