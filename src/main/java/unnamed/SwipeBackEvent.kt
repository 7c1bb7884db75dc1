/*
 * Copies the four values of a platform BackEvent into fields at construction, so later reads don't
 * go back to the source event. toString prints them in a BackEventCompat{...} form.
 */
package unnamed

import android.window.BackEvent

/**
 * Compatibility version of {@code android.window.BackEvent}.
 */
class SwipeBackEvent(backEvent: BackEvent) {

    val touchX: Float = backEvent.touchX
    val touchY: Float = backEvent.touchY
    val progress: Float = backEvent.progress
    val swipeEdge: Int = backEvent.swipeEdge

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BackEventCompat{")
        sb.append("touchX=").append(touchX)
        sb.append(", touchY=").append(touchY)
        sb.append(", progress=").append(progress)
        sb.append(", swipeEdge=").append(swipeEdge)
        sb.append('}')
        return sb.toString()
    }
}
