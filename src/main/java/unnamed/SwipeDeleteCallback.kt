/*
 * Handles swipe-to-delete drawing and touch settings for RecyclerView rows, where only
 * DeletableViewHolder rows get swipe bits. onChildDraw moves a row by the drag offset, lifts it
 * above its siblings once per drag while saving the old elevation in a view tag, and for a
 * positive offset paints a blended background and a trash icon behind it. clearView reads that tag
 * back and resets the row. Colours, icon and padding load once in init; the drag-scroll speed
 * limit is read on first use and cached.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralletix.spareroomuk.R

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class SwipeDeleteCallback(context : Context, val adapter: ListAdapter2, val listener: ChipGroupBinding)  {
    val trashIcon : Drawable
    val swipeStartColor : Int
    val swipeThresholdColor : Int
    val startPadding : Int

    val background : ColorDrawable
    val iconHalfWidth : Int

    var dragFlags = 0

    /**
     * -1 marks the speed limit as not yet read; interpolateOutOfBoundsScroll fills it from
     * resources on its first call.
     */
    var cachedMaxScrollSpeed : Int

    init {
        dragFlags = 0
        trashIcon = ContextCompat.getDrawable(context, R.drawable.stripe_ic_trash)!!
        swipeStartColor = ContextCompat.getColor(context, R.color.stripe_swipe_start_payment_method)
        swipeThresholdColor = ContextCompat.getColor(context, R.color.stripe_swipe_threshold_payment_method)
        background = ColorDrawable(swipeStartColor)
        iconHalfWidth = trashIcon.intrinsicWidth / 2
        startPadding = context.resources.getDimensionPixelSize(R.dimen.stripe_list_row_start_padding)
        cachedMaxScrollSpeed = -1
    }

    /**
     * Swipe direction bits given to deletable rows; getMovementFlags packs them into its result.
     */
    var swipeFlags = 8

    fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        rv: ViewHolderBase,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        var swipeProgress: Float
        val view: View = rv.itemView
        if (isCurrentlyActive) {
            // A non-null tag means this drag already lifted the row, so the elevation is raised
            // and saved only on the first active frame and the saved value stays the true
            // original.
            var originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation)
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view)
                // One above the highest sibling keeps the dragged row drawn over every other row.
                val newElevation = 1f + findMaxElevation(recyclerView, view)
                ViewCompat.setElevation(view, newElevation)
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
            }
        }
        view.translationX = dX
        view.translationY = dY
        if (rv is DeletableViewHolder) {
            val itemView = rv.itemView
            val progressStartSwipe = itemView.width * 0.25f
            val progressFullSwipe = itemView.width * 0.5f
            // Progress stays 0 for the first quarter of the row's width and reaches 1 at half: for
            // a 400 px row, dX of 100 or less gives 0, 150 gives 0.5 and 200 or more gives 1.
            swipeProgress = if (dX < progressStartSwipe) 0f else if (dX >= progressFullSwipe) 1f else (dX - progressStartSwipe) / (progressFullSwipe - progressStartSwipe)

            // True only when the offset truncates to a positive int, so a drag under one pixel
            // counts as none.
            val swipeDirectionLeft = dX.toInt() > 0

            val top: Int = itemView.top + (itemView.height - trashIcon.intrinsicHeight) / 2
            val bottom = top + trashIcon.intrinsicHeight
            if (swipeDirectionLeft) {
                val left: Int = itemView.left + startPadding
                val right = left + trashIcon.intrinsicWidth
                // The icon appears only once the offset passes the icon's right edge; zero bounds
                // otherwise keep it from drawing.
                if (dX.toInt() > right) {
                    trashIcon.setBounds(left, top, right, bottom)
                } else {
                    trashIcon.setBounds(0, 0, 0, 0)
                }
                background.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.left + dX.toInt() + iconHalfWidth,
                    itemView.bottom
                )
                background.color = getSwipeBackgroundColor(swipeProgress)
            } else {
                // Negative offsets clear both bounds, so the draws below paint nothing.
                trashIcon.setBounds(0, 0, 0, 0)
                background.setBounds(0, 0, 0, 0)
            }
            background.draw(canvas)
            trashIcon.draw(canvas)
        }
    }

    private fun findMaxElevation(recyclerView: RecyclerView?, itemView: View?): Float {
        var max = 0f
        val childCount = recyclerView!!.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            // The dragged row is skipped so its own raised elevation doesn't feed the maximum.
            if (child === itemView) {
                continue
            }
            val elevation = ViewCompat.getElevation(child)
            when {
                elevation > max -> {
                    max = elevation
                }
                else -> {
                }
            }
        }
        return max
    }

    /**
     * Blends the start and threshold colours according to how far the item has been swiped, giving the
     * background to draw behind the swipeable element.
     *
     * @param swipeProgress A value between 0 - 1 indicating how far the user has dragged the swipe item
     * @return An int to set as the swipe background color
     */
    private fun getSwipeBackgroundColor(swipeProgress: Float): Int {
        // Ends are returned as-is so the exact start or threshold colour shows outside the blend
        // range.
        if (swipeProgress <= 0f) {
            return swipeStartColor
        }
        if (swipeProgress >= 1f) {
            return swipeThresholdColor
        }

        val startColorAlpha = Color.alpha(swipeStartColor)
        val startColorRed = Color.red(swipeStartColor)
        val startColorGreen = Color.green(swipeStartColor)
        val startColorBlue = Color.blue(swipeStartColor)

        val endColorAlpha = Color.alpha(swipeThresholdColor)
        val endColorRed = Color.red(swipeThresholdColor)
        val endColorGreen = Color.green(swipeThresholdColor)
        val endColorBlue = Color.blue(swipeThresholdColor)

        val alphaDiff = endColorAlpha - startColorAlpha
        val redDiff = endColorRed - startColorRed
        val greenDiff = endColorGreen - startColorGreen
        val blueDiff = endColorBlue - startColorBlue

        // Each channel moves linearly: red going from 0 to 200 at progress 0.5 gives 100, and
        // toInt below truncates fractions.
        val alpha = startColorAlpha + alphaDiff * swipeProgress
        val red = startColorRed + redDiff * swipeProgress
        val green = startColorGreen + greenDiff * swipeProgress
        val blue = startColorBlue + blueDiff * swipeProgress

        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolderBase): Int {
        val dragFlags: Int = this.dragFlags
        val swipeFlags = if (viewHolder is DeletableViewHolder) this.swipeFlags else 0
        // Packs the directions into three bytes: with swipeFlags 8 and dragFlags 0 this is 8 shl 8
        // or 8, giving 0x808, while non-deletable rows give 0.
        return (swipeFlags shl 8) or (swipeFlags or dragFlags) or (dragFlags shl 16)
    }

    fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, msSinceStartScroll: Long): Int {
        if (cachedMaxScrollSpeed == -1) {
            cachedMaxScrollSpeed = recyclerView.resources
                .getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame)
        }
        val maxScroll: Int = cachedMaxScrollSpeed
        val direction = sign(viewSizeOutOfBounds.toFloat()).toInt()
        val absOutOfBounds = abs(viewSizeOutOfBounds)
        // Capped at 1, so being out of bounds by more than the view's size scrolls no faster; 50
        // of 100 gives 0.5.
        val outOfBoundsRatio =
            min(1.0f, 1.0f * absOutOfBounds / viewSize)
        val cappedScroll =
            (direction * maxScroll * FAST_INTERPOLATOR.getInterpolation(outOfBoundsRatio)).toInt()
        // Acceleration ramps over the first 2000 ms: 500 ms gives 0.25, anything past 2000 gives
        // 1.
        val timeRatio: Float = if (msSinceStartScroll > DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS) {
            1f
        } else {
            msSinceStartScroll / DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS.toFloat()
        }
        val value = (cappedScroll * SLOW_INTERPOLATOR.getInterpolation(timeRatio)).toInt()
        // A result truncated to 0 is replaced by a one-pixel step, so the method never returns 0.
        if (value == 0) {
            return if (viewSizeOutOfBounds > 0) 1 else -1
        }
        return value
    }

    companion object {
        private val DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS: Long = 2000L

        // Turns relative (start/end) direction flags into absolute (left/right) ones for the given layout direction.
        fun convertToRelativeDirection(flags: Int, layoutDirection: Int): Int {
            var flags = flags
            // Bits 0x0C0C0C, values 4 and 8 in each byte, move up two places into 0x303030; for
            // LTR, 4 becomes 16 and 8 becomes 32.
            var masked = flags and 0x0C0C0C
            if (masked != 0) {
                flags = flags and masked.inv()
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    masked = masked shl 2
                } else {
                    // RTL swaps them: shifting by one sends 8 to 16, outside the mask, where it is
                    // kept, while 4 becomes 8, still inside, and shifts two more to 32.
                    masked = masked shl 1
                    flags = flags or (masked and 0x0C0C0C.inv())
                    masked = (masked and 0x0C0C0C) shl 2
                }
                return flags or masked
            }
            return flags
        }

        // Turns the flags in the 0x303030 bits into the lower direction bits for the given layout direction.
        fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
            var flags = flags
            // Reverse of the conversion above: bits 0x303030, values 16 and 32 per byte, move down
            // to 4 and 8, with LTR giving 16 to 4 and 32 to 8.
            var masked = flags and 0x303030
            if (masked != 0) {
                flags = flags and masked.inv()
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    masked = masked shr 2
                } else {
                    // RTL swaps them: 16 shifts to 8, outside the mask, and is kept, while 32
                    // becomes 16 and shifts two more to 4.
                    masked = masked shr 1
                    flags = flags or (masked and 0x303030.inv())
                    masked = (masked and 0x303030) shr 2
                }
                return flags or masked
            }
            return flags
        }

        /**
         * Undoes onChildDraw on a row: passes the saved elevation to Nq2.s when one was stored,
         * drops the tag so the next drag saves afresh, and zeroes the translation.
         */
        fun clearView(rv: ViewHolderBase) {
            val view: View = rv.itemView
            val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
            if (tag is Float) {
                Nq2.s(view, tag)
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null)
            view.translationX = 0f
            view.translationY = 0f
        }
        val SLOW_INTERPOLATOR: ScrollInterpolator = ScrollInterpolator(0)
        val FAST_INTERPOLATOR: ScrollInterpolator = ScrollInterpolator(1)
    }
}
