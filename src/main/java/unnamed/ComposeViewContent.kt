/*
 * Sets composable content on a ComposeView in two ways. setTrackedContent wraps a block in a
 * ComposableLambda under a key. wrapContent applies a composition strategy and returns a function
 * that draws the content inside Themes.wrap. ComposeViewUtils forwards to both with the same
 * arguments. SharedValues exposes the same lifecycle-disposed strategy as ContentWrappers.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** Sets a fragment's compose content on its ComposeView, in the app theme. */
object ComposeViewContent {
    fun setTrackedContent(key: Int, tracked: Boolean, block: Any, view: ComposeView) {
        view.setContent(ComposableLambda(key, tracked, block))
    }

    fun wrapContent(view: ComposeView, strategy: Any?, content: @Composable () -> Unit): (Composer, Int) -> Unit {
        // Any other strategy value, including null, leaves the view's current strategy in place.
        if (strategy is ViewCompositionStrategy) view.setViewCompositionStrategy(strategy)
        // The cast to the runtime ComposableLambda happens when the returned function runs, not
        // when wrapContent is called.
        return { composer, changed ->
            Themes.wrap(null, null, null, content as RuntimeComposableLambda, composer, changed, 7)
        }
    }
}

object ComposeViewUtils {
    fun setContent(key: Int, tracked: Boolean, block: Any, view: ComposeView) =
        ComposeViewContent.setTrackedContent(key, tracked, block, view)

    fun wrap(view: ComposeView, strategy: Any?, content: @Composable () -> Unit) =
        ComposeViewContent.wrapContent(view, strategy, content)
}

/** The composition strategy of a fragment's ComposeView: disposed with the view's lifecycle. */
object ContentWrappers {
    @JvmField
    val DEFAULT: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

object SharedValues {
    @JvmField
    val viewStrategy: ViewCompositionStrategy = ContentWrappers.DEFAULT
}
