/*
 * Provides a default blend mode and a factory for colour filters that tint drawables.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Tint filters for drawables. */
object ColorFilters {
    /**
     * SRC_IN keeps the drawable's shape and paints it in the given colour.
     */
    @JvmField
    val DEFAULT_MODE: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    fun porterDuffFilter(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter = PorterDuffColorFilter(color, mode)
}
