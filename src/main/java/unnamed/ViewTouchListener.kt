/*
 * Touch listener whose type picks the target. Type 0 records taps on a FocusStateHolder, type 1
 * refreshes search suggestions, and any other type forwards the event to a two-argument function.
 * Only the last branch can consume the event.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.ralletix.ui.screen.SearchListFragment

class ViewTouchListener(val type: Int, val target: Any) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val holder = target as FocusStateHolder
                // Action 1 is MotionEvent.ACTION_UP, so taps are counted on release.
                if (event.action == 1) {
                    val i = System.currentTimeMillis() - holder.lastTapTime
                    val j = 0L
                    // A tap more than 300 ms after the previous one is not a repeated tap
                    if (i !in j..300L) {
                        // A negative gap also falls outside the range and clears the flag.
                        holder.recentTap = false
                    }
                    // onTap sees recentTap still true when this tap follows the last within 300
                    // ms. For example, taps at 0 and 250 ms keep it true.
                    holder.onTap()
                    // Set after onTap so that the next tap is judged against this one.
                    holder.recentTap = true
                    holder.lastTapTime = System.currentTimeMillis()
                }
                return false
            }
            1 -> {
                (target as SearchListFragment).refreshSuggestions()
                return false
            }
            else -> {
                return (target as Function2<View, MotionEvent, Boolean>).invoke(view, event)
            }
        }
    }
}
