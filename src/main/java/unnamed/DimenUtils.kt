package unnamed

import androidx.annotation.DimenRes

/** Dimension helpers. */
object DimenUtils {
    /** The dimension in whole pixels, read with the map owner's context. */
    fun dimenToPixels(owner: MapOwner, @DimenRes id: Int): Int = owner.context.resources.getDimensionPixelSize(id)
}
