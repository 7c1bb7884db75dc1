/*
 * Turns a pointer icon style into an Android system pointer icon and applies it to a view.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

private const val TYPE_DEFAULT = 1000

object PointerIconUpdater {

    fun updatePointerIcon(view: View, icon: PointerIconStyle?) {
        // A null style and any non-system style fall back to TYPE_DEFAULT.
        val systemIcon = when (icon) {
            is SystemPointerIconStyle -> {
                PointerIcon.getSystemIcon(view.context, icon.iconType)
            }

            else -> PointerIcon.getSystemIcon(view.context, TYPE_DEFAULT)
        }
        // Assigns only when the resolved icon differs from the current one.
        if (view.pointerIcon != systemIcon) {
            view.pointerIcon = systemIcon
        }
    }
}
