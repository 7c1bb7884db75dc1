package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    /**
     * Font metrics (ascent/descent/top/bottom) info when the placeholder span is laid out.
     */
    lateinit var fontMetrics: FontMetricsInt

    /**
     * Returns `true` if this span is ready and has completed laying itself out.
     */
    var isLaidOut: Boolean = false
        private set

    /**
     * Returns the height in pixels of this span.
     *
     *
     *  **Note:** A `PlaceholderSpan` must have completed layout for
     * this method to return properly. Attempting to call this method prior to layout will
     * throw `IllegalStateException`.
     */
    var height: Int = 0
        get() {
            check(isLaidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    /**
     * Returns the width in pixels of this span.
     *
     *
     *  **Note:** A `PlaceholderSpan` must have completed layout for
     * this method to return properly. Attempting to call this method prior to layout will
     * throw `IllegalStateException`.
     */
    var width: Int = 0
        get() {
            check(isLaidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: FontMetricsInt?
    ): Int {
        // Set first so the width and height getters no longer throw once layout has started.
        isLaidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Rejects metrics whose descent is not below ascent, since ascent is negative in Android
        // metrics.
        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }
        // Width and height are both always zero, so the span takes no horizontal space.
        width = ceil(0.0f).toInt()
        height = ceil(0.0f).toInt()
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Makes the line at least height pixels above the baseline; with height 0 this applies
            // only when ascent is positive.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }
            // Top and bottom are widened so they never sit inside the adjusted ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }
        return width
    }

    /**
     * Draws nothing; the span only reserves layout space.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
