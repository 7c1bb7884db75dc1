package unnamed

import android.content.Context
import android.widget.FrameLayout

/** A view whose pending update is posted to its handler. */
abstract class PostingView(context: Context) : FrameLayout(context) {
    abstract val pendingAction: () -> Unit
}
