/*
 * Draws a filled rounded rectangle as a card background, optionally shrunk inside its bounds to
 * leave room for a shadow. Bounds changes go through onBoundsChange into updateBounds, which
 * caches an integer rect for the outline and a float copy for drawing. Changing padding or the
 * inset flags later has no effect until updateBounds runs again.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.ceil

/**
 * A card's background: a rect of [color] with [radius] corners, inset by the shadow [padding] when
 * [insetForPadding] is set (and by the corners too when [insetForRadius] is set).
 */
class NotRoundedDrawable(color: Int, var radius: Float) : Drawable() {
    var padding = 0f
    var insetForPadding = false
    var insetForRadius = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also { it.color = color }
    private val boundsF = RectF()
    private val boundsI = Rect()

    fun updateBounds(bounds: Rect?) {
        // A null rect falls back to the drawable's current bounds.
        val area = bounds ?: getBounds()
        boundsI.set(area)
        if (insetForPadding) {
            val vertical = RoundRectMath.verticalPadding(padding, radius, insetForRadius)
            val horizontal = RoundRectMath.horizontalPadding(padding, radius, insetForRadius)
            // Insets round up to whole pixels, so 2.3 becomes 3 on each side.
            boundsI.inset(ceil(horizontal).toInt(), ceil(vertical).toInt())
        }
        boundsF.set(boundsI)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint)
    }

    override fun getOutline(outline: Outline) {
        outline.setRoundRect(boundsI, radius)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the area outside the rounded corners stays transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
