package unnamed

import android.graphics.Rect
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * What an item drag keeps for scrolling its list while the dragged item is held past an edge:
 * the held item, where it started, how far it moved and since when the list scrolls.
 */
class ItemDragScroller(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val callback: ItemTouchHelper.Callback,
) {
    @JvmField var selected: RecyclerView.ViewHolder? = null
    @JvmField var dragScrollStartTime = Long.MIN_VALUE
    @JvmField var tmpRect: Rect? = null
    @JvmField var selectedStartX = 0f
    @JvmField var selectedStartY = 0f
    @JvmField var dx = 0f
    @JvmField var dy = 0f
    @JvmField var scrollRunnable: Runnable? = null

    /** Moves the held item over the one under it; the owner of the drag sets it. */
    @JvmField var moveIfNecessary: (RecyclerView.ViewHolder) -> Unit = {}
}
