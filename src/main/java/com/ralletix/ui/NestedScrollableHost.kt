/*
 * Wraps one child so that it can scroll inside a ViewPager2 that swipes along the same axis. On
 * each intercepted touch it finds the nearest ViewPager2 ancestor and, on ACTION_DOWN, asks all
 * parents not to intercept. Once a move passes the touch slop, it hands the gesture back to the
 * parents unless the move runs along the pager axis and the child can still scroll that way. The
 * host itself intercepts only as FrameLayout does.
 */
package com.ralletix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * These hold the device's touch slop and the ACTION_DOWN position from which later moves are
     * measured.
     */
    var touchSlop = 0
    var touchStartX = 0f
    var touchStartY = 0f

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * Only the first child is consulted about scrolling.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the view tree to the nearest ViewPager2; if there is none, touches pass
            // through unchanged.
            var parent = parent as? View
            while (parent != null && parent !is ViewPager2) {
                parent = parent.parent as? View
            }
            return parent as? ViewPager2
        }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving right scrolls content back toward its start:
        // a delta of +5 gives direction -1, so canScrollHorizontally(-1) is asked.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientation constants.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        parentViewPager?.let { parentViewPager2 ->
            val orientation = parentViewPager2.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return@let
            }

            if (event == null) {
                return@let
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchStartX = event.x
                touchStartY = event.y
                // Disallow parent to intercept touch events.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val dx = event.x - touchStartX
                val dy = event.y - touchStartY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's orientation counts half
                val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                // For example, with a horizontal pager and a slop of 8, dx 20 and dy 6 give
                // scaledDx 10 and scaledDy 6. The gesture counts as parallel, so the child is
                // asked whether it can scroll by 20.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Gesture is perpendicular, allow all parents to intercept
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else { // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // Always defers to FrameLayout's default, so the outcome rests only on the parent flags
        // set above.
        return super.onInterceptTouchEvent(event)
    }
}
