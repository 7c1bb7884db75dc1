/*
 * Forwards DrawCommands calls to the Android Canvas held in canvas, one Canvas call per method;
 * for example moveTo scales, lineTo translates and setAlpha rotates. Paint wrappers are unwrapped
 * by casting to Paint, and Path2 arguments must be Painter instances so their android Path can be
 * reached; anything else throws. Clip op code 0 selects DIFFERENCE and every other value selects
 * INTERSECT.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region

class CanvasDrawer : DrawCommands {
    /**
     * Until a caller assigns another Canvas, every call acts on CanvasHelper.emptyCanvas.
     */
    var canvas: Canvas = CanvasHelper.emptyCanvas

    override fun moveTo(
        x: Float,
        y: Float
    ) {
        canvas.scale(x, y)
    }

    override fun setAlpha(degrees: Float) {
        canvas.rotate(degrees)
    }

    override fun drawArc(
        radius: Float,
        center: Offset,
        paint: PaintWrapper
    ) {
        canvas.drawCircle(
            center.x,
            center.y,
            radius,
            paint.paint as Paint
        )
    }

    /**
     * Clips to the path rather than drawing it; clipOp 0 removes the path's area from the clip,
     * while 1 or any other value keeps only the intersection.
     */
    override fun drawPath(
        path: Path2,
        clipOp: Int
    ) {
        if (path !is Painter) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        canvas.clipPath(
            path.path,
            when (clipOp) {
                0 -> Region.Op.DIFFERENCE
                else -> Region.Op.INTERSECT
            }
        )
    }

    override fun drawRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int
    ) {
        canvas.clipRect(
            left,
            top,
            right,
            bottom,
            when (clipOp) {
                0 -> Region.Op.DIFFERENCE
                else -> Region.Op.INTERSECT
            }
        )
    }

    override fun lineTo(
        x: Float,
        y: Float
    ) {
        canvas.translate(x, y)
    }

    override fun drawImage(
        image: BitmapHolder,
        topLeft: Offset,
        paint: PaintWrapper
    ) {
        canvas.drawBitmap(
            bitmapOf(image),
            topLeft.x,
            topLeft.y,
            paint.paint as Paint
        )
    }

    /**
     * Shared by every drawImageRect call so no Rects are allocated per draw, which means
     * drawImageRect calls on one instance must not overlap.
     */
    private var srcRect: Rect? = null
    private var dstRect: Rect? = null

    // Offsets and sizes are packed as two ints in one long: x/width in the high half, y/height in the low half.
    override fun drawImageRect(
        image: BitmapHolder,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: PaintWrapper
    ) {
        // Both Rects are created together and only here, so a non-null srcRect means dstRect is
        // non-null and the !! below holds.
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }
        canvas.drawBitmap(
            bitmapOf(image),
            srcRect!!.apply {
                // Example: srcOffset (3L shl 32) or 4L with srcSize (10L shl 32) or 20L gives left
                // 3, top 4, right 13, bottom 24.
                val offsetX = (srcOffset shr 32).toInt()
                val offsetY = (srcOffset and 0xffffffffL).toInt()
                left = offsetX
                top = offsetY
                right = offsetX + (srcSize shr 32).toInt()
                bottom = offsetY + (srcSize and 0xffffffffL).toInt()
            },
            dstRect!!.apply {
                val offsetX = (dstOffset shr 32).toInt()
                val offsetY = (dstOffset and 0xffffffffL).toInt()
                left = offsetX
                top = offsetY
                right = offsetX + (dstSize shr 32).toInt()
                bottom = offsetY + (dstSize and 0xffffffffL).toInt()
            },
            paint.paint as Paint
        )
    }

    /**
     * Draws the path with the given paint; the path must be a Painter.
     */
    override fun clipPath(
        path: Path2,
        paint: PaintWrapper
    ) {
        if (path !is Painter) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        canvas.drawPath(
            path.path,
            paint.paint as Paint
        )
    }

    /**
     * save pops the canvas stack through Canvas.restore and restore pushes through Canvas.save, so
     * callers pair them as restore() first and save() after; calling save() with nothing pushed
     * makes Canvas.restore throw.
     */
    override fun save() {
        canvas.restore()
    }

    /**
     * Draws a rounded rectangle whose corner radii are horizontalCutoff along x and verticalCutoff
     * along y.
     */
    override fun drawOval(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        horizontalCutoff: Float,
        verticalCutoff: Float,
        paint: PaintWrapper
    ) {
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            horizontalCutoff,
            verticalCutoff,
            paint.paint as Paint
        )
    }

    override fun restore() {
        canvas.save()
    }

    override fun drawLine(
        lineStart: Offset,
        lineEnd: Offset,
        paint: PaintWrapper
    ) {
        canvas.drawLine(
            lineStart.x,
            lineStart.y,
            lineEnd.x,
            lineEnd.y,
            paint.paint as Paint
        )
    }

    override fun reset() {
        setDepthEnabled(canvas, false)
    }

    /**
     * Pushes an offscreen layer limited to bounds whose paint is applied when the layer is merged
     * back; the layer stays open until Canvas.restore runs, which here is reached through save().
     */
    override fun clipRect(
        bounds: Bounds,
        paint: PaintWrapper
    ) {
        canvas.saveLayer(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            paint.paint as Paint,
            31
        )
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: PaintWrapper
    ) {
        canvas.drawRect(
            left,
            top,
            right,
            bottom,
            paint.paint as Paint
        )
    }

    // Only concatenates when the matrix differs from the identity.
    override fun transform(matrix: FloatArray) {
        // Reads the 16 entries in index order i*4+j and stops at the first one that differs from
        // the identity; for example a value of 10 at index 12 (i=3, j=0) triggers one concat. An
        // array shorter than 16 throws if every entry it has matches the identity.
        for (i in 0 until 4) {
            for (j in 0 until 4) {
                val expected = if (i == j) 1f else 0f
                if (matrix[i * 4 + j] != expected) {
                    val canvasMatrix = Matrix()
                    canvasMatrix.setFrom(matrix)
                    canvas.concat(canvasMatrix)
                    return
                }
            }
        }
    }

    override fun close() {
        setDepthEnabled(canvas, true)
    }

    /**
     * With useCenter false only the arc segment is drawn, with no lines to the oval's center;
     * angles are in degrees, 0 at three o'clock.
     */
    override fun drawArcTo(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: PaintWrapper
    ) {
        canvas.drawArc(
            left,
            top,
            right,
            bottom,
            startAngle,
            sweepAngle,
            false,
            paint.paint as Paint
        )
    }
}
