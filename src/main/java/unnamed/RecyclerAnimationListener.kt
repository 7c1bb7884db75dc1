package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A touch on the list stops a fling that is still settling, so the touched row stays put. */
class RecyclerAnimationListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        return false
    }
}
