package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** Puts a fragment's composable body into its ComposeView. */
object ComposeViewSetup {
    /** Sets when [view] disposes its composition and returns the body it is to show. */
    fun wrapContent(view: ComposeView, strategy: ViewCompositionStrategy, content: Any): Any {
        view.setViewCompositionStrategy(strategy)
        return content
    }

    fun createContent(view: ComposeView, strategy: ViewCompositionStrategy, content: Any): Any = wrapContent(view, strategy, content)

    /** Shows [content] (a composable body) in [view], kept as a restartable lambda under [key]. */
    fun applyContent(key: Int, tracked: Boolean, content: Any, view: ComposeView) {
        view.setContent(ComposableLambda(key, tracked, content))
    }

    fun setContent(key: Int, tracked: Boolean, content: Any, view: ComposeView) = applyContent(key, tracked, content, view)
}
