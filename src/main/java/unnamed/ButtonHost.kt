package unnamed

import android.view.View

/** Holds a view hierarchy and gives its root. */
interface ButtonHost {
    fun root(): View
}
