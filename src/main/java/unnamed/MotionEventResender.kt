package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Replays a view's last motion event after a relayout, so what is under a still pointer learns
 * that content moved beneath it.
 */
class MotionEventResender(@JvmField val view: View) {
    @JvmField var previousMotionEvent: MotionEvent? = null
    @JvmField var relayoutTime = 0L

    fun removeCallbacks(action: Runnable): Boolean = view.removeCallbacks(action)

    /** Sends a copy of [event] with [action] at [eventTime]; hover actions (7, 9, 10) as hover. */
    fun sendSimulatedEvent(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val time = if (eventTime == 0L) SystemClock.uptimeMillis() else eventTime
        val simulated = MotionEvent.obtain(event.downTime, time, action, event.x, event.y, event.metaState)
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
            view.dispatchGenericMotionEvent(simulated)
        } else {
            view.dispatchTouchEvent(simulated)
        }
        simulated.recycle()
    }
}
