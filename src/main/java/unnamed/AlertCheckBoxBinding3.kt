package unnamed

import android.graphics.drawable.Drawable
import android.view.View

/** What a card gives its padding helper: its background drawable, its view, and where its shadow padding is set. */
interface AlertCheckBoxBinding3 {
    val cardBackground: Drawable?

    val cardView: View

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
