package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

/** Marks the title of every toolbar under this view as an accessibility heading. */
fun View.autoSetAccessibilityHeading() {
    if (this is Toolbar) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView && child.text == title) ViewCompat.setAccessibilityHeading(child, true)
        }
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).autoSetAccessibilityHeading()
    }
}
