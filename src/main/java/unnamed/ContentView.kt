/*
 * Wraps a composable in a ComposeView, so a fragment can return Compose content as its view.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/** A Compose view showing [content], disposed with the fragment's view. */
fun Fragment.contentView(context: Context, content: @Composable () -> Unit): View =
    ComposeView(context).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
