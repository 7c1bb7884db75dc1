package unnamed

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** A ComposeView showing the composable body [content] gives, in the app theme. */
fun Fragment.composeContentView(context: Context, content: () -> Any): ComposeView {
    val view = ComposeView(context)
    ComposeViewContent.setTrackedContent(
        -1927036967,
        true,
        ComposeViewContent.wrapContent(view, SharedValues.viewStrategy, ComposableLambda(-1, true, content())),
        view,
    )
    return view
}
