package unnamed

import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import kotlin.math.hypot

/**
 * Overlay that highlights the save-search button: a pulsing circle with rings around an anchor and
 * a delete target; animator listeners write its radii and alphas, touches are tracked by click handlers.
 */
class SaveSearchHighlightController(context: Context) : View(context) {
    var isTracking = false
    var isActive = false
    var brightness = 0
    val hitRect = Rect()
    var touchX = 0f
    var touchY = 0f
    var innerRadius = 0f
    var outerRadius = 0f
    val anchor = IntArray(2)
    var helper: Any? = null
    var progressCallback: (Float) -> Unit = {}
    var maxRadius = 0f
    var radius = 0f
    var maxAlpha = 0f
    var baseAlpha = 0f
    var fillAlpha = 0f
    var ringAlpha = 0
    var strokeAlpha = 0
    var strokeWidth = 0f
    var shadowAlpha = 0
    val path = Path()
    val center = IntArray(2)
    var ringRadius = 0f
    var innerRingRadius = 0f
    var innerRingAlpha = 0
    var outerRingRadius = 0f
    var outerRingAlpha = 0
    var pulseAmplitude = 0f
    var baseCircleRadius = 0f
    var circleRadius = 0f
    var circleAlpha = 0
    var maxCircleAlpha = 0f
    val circlePath = Path()
    val circleCenter = IntArray(2)
    var overlayAlpha = 0

    /** Removes the overlay from its parent. */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        @JvmStatic
        fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float =
            hypot((x2 - x1).toFloat(), (y2 - y1).toFloat())

        @JvmStatic
        fun applyState(controller: SaveSearchHighlightController, isActive: Boolean, brightness: Int) {
            controller.isActive = isActive
            controller.brightness = brightness
            controller.invalidate()
        }
    }
}
