package unnamed

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Lets the clickable spans of this view's text receive taps. */
fun TextView.linkify() {
    movementMethod = LinkMovementMethod.getInstance()
}
