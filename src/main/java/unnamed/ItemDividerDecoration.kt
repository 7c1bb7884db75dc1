/*
 * Adds a gap above list rows and paints the divider in it: getItemOffsets pushes an eligible row
 * down by the divider height, and onDraw draws into that gap, so both use the same height and
 * first-row rule.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] above each row (and above the first when [showFirstDivider]), inset by
 * [leftStartOffset] and [rightEndOffset] from the list's sides.
 */
class ItemDividerDecoration(
    private val divider: Drawable?,
    private val showFirstDivider: Boolean,
    private val leftStartOffset: Int,
    private val rightEndOffset: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (divider != null && (position > 0 || showFirstDivider)) {
            // coerceAtLeast(1) keeps a 1-pixel gap when the drawable reports no size, e.g. -1 from
            // a colour drawable.
            outRect.top = divider.intrinsicHeight.coerceAtLeast(1)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft + leftStartOffset
        val right = parent.width - parent.paddingRight - rightEndOffset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0 && !showFirstDivider) continue
            val bottom = child.top
            // Bounds end at the child's top: with top 200 and height 2, the divider covers 198 to
            // 200.
            drawable.setBounds(left, bottom - drawable.intrinsicHeight.coerceAtLeast(1), right, bottom)
            drawable.draw(canvas)
        }
    }
}
