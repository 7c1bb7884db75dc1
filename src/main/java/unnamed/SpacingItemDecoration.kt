/*
 * getItemOffsets sets each item's gaps, and onDraw then fills the gap left of each visible child,
 * so new color and spacing values show at the next layout and draw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacing] px between the items of a horizontal list, and at both ends when [includeEdge];
 * the gaps are painted with [divider].
 */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    var includeEdge: Boolean = true
    var spacing: Int = 0
    var color: Int = 0
    val divider: Drawable = ColorDrawable()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Every item gets a leading gap except the first when includeEdge is off; with spacing 8,
        // three items and includeEdge on, each gets left 8 and the last also gets right 8.
        val start = if (position == 0 && !includeEdge) 0 else spacing
        val end = if (position == last && includeEdge) spacing else 0
        outRect.set(start, 0, end, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (divider as ColorDrawable).color = color
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            divider.setBounds(child.left - spacing, child.top, child.left, child.bottom)
            divider.draw(canvas)
        }
    }
}
