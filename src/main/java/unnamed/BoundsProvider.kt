package unnamed

import android.graphics.Rect

/** The bounds of a view area, told when its height changes. */
interface BoundsProvider {
    fun getBounds(): Rect

    fun onHeightChanged(height: Int)
}
