/*
 * Draws a white bar, a quarter of the view wide, that sweeps across once per second and repeats
 * while run's animator moves it; a position of -1 hides it.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The moving segment drawn over a registration step's progress line while a request runs:
 * [run] starts it sweeping across, [idle] stops and clears it.
 */
class ProgressLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint().apply { color = 0xFFFFFFFF.toInt() }
    private var position = -1f
    private var animator: ValueAnimator? = null

    fun run() {
        // Calls made while it is animating keep the one running animator.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                position = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun idle() {
        animator?.cancel()
        animator = null
        position = -1f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        idle()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (position < 0f) return
        val segment = width / 4f
        // The bar enters from off the left edge and leaves off the right. Width 400 gives a
        // segment of 100, a start of -100 at position 0 and a start of 400 at position 1.
        val start = position * (width + segment) - segment
        canvas.drawRect(start, 0f, start + segment, height.toFloat(), paint)
    }
}
