/*
 * Implements a draw scope that sends shape, path, line and image draws to the canvas held in
 * drawParams, each with a paint prepared just before the draw. Two paints are cached, one for fill
 * and one for stroke. Each is created on first use and reused for every later draw, so settings
 * left by one draw carry into the next. For that reason every preparation path compares the
 * paint's current state with the request and calls a setter only where they differ. Brush draws
 * use configurePaint with a brush, color draws use the companion configurePaint, and drawLine
 * prepares the stroke paint itself.
 */
package unnamed

import android.graphics.Paint

class CanvasDrawScope : DrawScope {
    /**
     * Fill paint, created lazily by selectPaint with style 0 and reused for every fill draw after
     * that.
     */
    var fillPaint: PaintWrapper? = null
    /**
     * Stroke paint, created lazily with style 1 by selectPaint or drawLine; both use this one
     * instance.
     */
    var strokePaint: PaintWrapper? = null

    val drawParams: DrawParams

    override val drawContext: androidx.compose.ui.graphics.drawscope.DrawContext

    /**
     * Starts from the default density, left-to-right direction, a NoOpCanvas and zero size until
     * these fields are replaced.
     */
    init {
        val params = DrawParams()
        params.density = DrawDefaults.defaultDensity
        params.layoutDirection = LayoutDirection.Ltr
        params.canvas = NoOpCanvas()
        params.size = Size3.Zero
        drawParams = params
        drawContext = AlertCheckBoxBinding(this)
    }

    /**
     * Both density accessors read whatever density drawParams holds at the time of the call.
     */
    override fun a(): Float = drawParams.density.a()

    override fun l(): Float = drawParams.density.l()

    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    /**
     * Prepares the cached paint for style, either for a brush draw or, with brush null, for an
     * image draw. A brush applies itself using alpha and the scope size. Without a brush, the
     * shader is cleared, the color is forced to black and the alpha is set from the alpha
     * argument. Color filter, blend mode and filter quality are then synced, each only when it
     * differs from the paint's current value.
     */
    fun configurePaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ): PaintWrapper = selectPaint(style).apply {
        if (brush != null) {
            brush.a(alpha, this@CanvasDrawScope.size, this)
        } else {
            if (this.shader != null) {
                setShader2(null)
            }
            val black = Color2.Black
            if (!Color2.compareRaw(
                    AppContext.colorOf((this.paint as Paint).color),
                    black
                )
            ) {
                setColor2(black)
            }
            // Paint alpha is stored as an integer from 0 to 255, so it is scaled to the 0 to 1
            // range before comparing; for example, 255 becomes 1.0.
            if ((this.paint as Paint).alpha / 255.0f != alpha) {
                setAlpha2(alpha)
            }
        }
        if (this.colorFilter != colorFilter) {
            setColorFilter2(colorFilter)
        }
        if (!Lists.sameBlendMode(this.blendMode, blendMode)) {
            setBlendMode(blendMode)
        }
        // The paint's bitmap filtering flag is mapped to 1 or 0 so it can be compared with the
        // requested filter quality.
        if (!ResourceUtils.sameFilterQuality(
                if ((this.paint as Paint).isFilterBitmap) 1 else 0,
                filterQuality
            )
        ) {
            setFilterBitmap2(filterQuality)
        }
    }

    /**
     * Returns the cached paint that matches the style and creates it on first use. For a stroke
     * style, width, cap, miter, join and path effect are copied from the style wherever they
     * differ; a fill style changes nothing on the fill paint here. A style that is neither
     * FillStyle nor a StrokeStyle throws NoWhenBranchMatchedException.
     */
    fun selectPaint(style: DrawStyle): PaintWrapper = when {
        style == FillStyle -> {
            var paint = fillPaint
            if (paint == null) {
                paint = PaintFactory.newPaint()
                paint.setStyle2(0)
                fillPaint = paint
            }
            paint
        }

        style is StrokeStyle -> {
            var paint = strokePaint
            if (paint == null) {
                paint = PaintFactory.newPaint()
                paint.setStyle2(1)
                strokePaint = paint
            }
            val androidPaint = paint.paint as Paint
            val width = style.width
            if (androidPaint.strokeWidth != width) {
                paint.setStrokeWidth2(width)
            }
            val cap = style.cap
            if (!DrawableUtils.sameStrokeCap(paint.getStrokeCapIndex(), cap)) {
                paint.setStrokeCap2(cap)
            }
            val miter = style.miter
            if (androidPaint.strokeMiter != miter) {
                (paint.paint as Paint).strokeMiter = miter
            }
            val join = style.join
            if (!ViewFinder.sameStrokeJoin(paint.getStrokeJoinIndex(), join)) {
                paint.setStrokeJoin2(join)
            }
            val pathEffect = style.pathEffect
            if (paint.pathEffect != pathEffect) {
                paint.setPathEffect2(pathEffect)
            }
            paint
        }

        else -> throw NoWhenBranchMatchedException()
    }

    override fun drawRoundRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // The right and bottom edges are the top-left offset plus the size, so x 10 with width 20
        // gives a right edge of 30.
        drawParams.canvas.drawOval(
            CallbackArgs.x(topLeft),
            CallbackArgs.y(topLeft),
            Size3.width(size) + CallbackArgs.x(topLeft),
            Size3.height(size) + CallbackArgs.y(topLeft),
            CornerRadii.x(cornerRadius),
            CornerRadii.y(cornerRadius),
            configurePaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        drawParams.canvas.drawArc(radius, center, configurePaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        drawParams.canvas.drawOval(
            CallbackArgs.x(topLeft),
            CallbackArgs.y(topLeft),
            Size3.width(size) + CallbackArgs.x(topLeft),
            Size3.height(size) + CallbackArgs.y(topLeft),
            CornerRadii.x(cornerRadius),
            CornerRadii.y(cornerRadius),
            configurePaint(this, color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawPath(
        path: Path2,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        drawParams.canvas.clipPath(path, configurePaint(brush, style, alpha, colorFilter, blendMode, 1))
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // Edges are computed as in the brush overloads: left plus width and top plus height.
        drawParams.canvas.drawRoundRect(
            CallbackArgs.x(topLeft),
            CallbackArgs.y(topLeft),
            Size3.width(size) + CallbackArgs.x(topLeft),
            Size3.height(size) + CallbackArgs.y(topLeft),
            configurePaint(this, color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // Start and sweep angles are passed through unchanged after the four bounding box edges.
        drawParams.canvas.drawArcTo(
            CallbackArgs.x(topLeft),
            CallbackArgs.y(topLeft),
            Size3.width(size) + CallbackArgs.x(topLeft),
            Size3.height(size) + CallbackArgs.y(topLeft),
            startAngle,
            sweepAngle,
            configurePaint(this, color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawPath(
        path: NativePath,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        drawParams.canvas.clipPath(path, configurePaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun drawRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        drawParams.canvas.drawRoundRect(
            CallbackArgs.x(topLeft),
            CallbackArgs.y(topLeft),
            Size3.width(size) + CallbackArgs.x(topLeft),
            Size3.height(size) + CallbackArgs.y(topLeft),
            configurePaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    /**
     * Prepares the shared stroke paint directly instead of through selectPaint, because a line
     * carries its own width, cap and path effect rather than a stroke style. Miter is fixed at 4,
     * join at index 0 and filter quality at 1, which overwrites whatever an earlier stroke draw
     * left on the same paint.
     */
    override fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        val canvas = drawParams.canvas
        var paint = strokePaint
        if (paint == null) {
            paint = PaintFactory.newPaint()
            paint.setStyle2(1)
            strokePaint = paint
        }
        var lineColor = color
        // The alpha argument multiplies the color's own alpha: a color at alpha 0.8 drawn with
        // alpha 0.5 ends up at 0.4. At exactly 1 the color is used unchanged.
        if (alpha != 1.0f) {
            lineColor = Color2.copy(Color2.alpha(lineColor) * alpha, lineColor)
        }
        if (!Color2.compareRaw(AppContext.colorOf((paint.paint as Paint).color), lineColor)) {
            paint.setColor2(lineColor)
        }
        // A shader left by an earlier brush draw would take precedence over the color, so it is
        // removed.
        if (paint.shader != null) {
            paint.setShader2(null)
        }
        if (paint.colorFilter != colorFilter) {
            paint.setColorFilter2(colorFilter)
        }
        if (!Lists.sameBlendMode(paint.blendMode, blendMode)) {
            paint.setBlendMode(blendMode)
        }
        val androidPaint = paint.paint as Paint
        if (androidPaint.strokeWidth != strokeWidth) {
            paint.setStrokeWidth2(strokeWidth)
        }
        if (androidPaint.strokeMiter != 4.0f) {
            (paint.paint as Paint).strokeMiter = 4.0f
        }
        if (!DrawableUtils.sameStrokeCap(paint.getStrokeCapIndex(), cap)) {
            paint.setStrokeCap2(cap)
        }
        if (!ViewFinder.sameStrokeJoin(paint.getStrokeJoinIndex(), 0)) {
            paint.setStrokeJoin2(0)
        }
        if (paint.pathEffect != pathEffect) {
            paint.setPathEffect2(pathEffect)
        }
        if (!ResourceUtils.sameFilterQuality(if (androidPaint.isFilterBitmap) 1 else 0, 1)) {
            paint.setFilterBitmap2(1)
        }
        canvas.drawLine(start, end, paint)
    }

    override fun drawImage(
        image: BitmapHolder,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // A null brush makes the image paint black with the given alpha, and the filter quality
        // comes from the caller.
        drawParams.canvas.drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            configurePaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun drawImage(
        image: BitmapHolder,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // This overload fixes the filter quality at 1.
        drawParams.canvas.drawImage(image, topLeft, configurePaint(null, style, alpha, colorFilter, blendMode, 1))
    }

    companion object {
        // Color-based paint setup; the filter quality is always 1 here
        @JvmStatic
        fun configurePaint(
            scope: CanvasDrawScope,
            color: Long,
            style: DrawStyle,
            alpha: Float,
            colorFilter: ColorFilter?,
            blendMode: Int
        ): PaintWrapper {
            // Goes through selectPaint as the brush path does, so stroke geometry is synced before
            // the color settings are applied.
            val paint = scope.selectPaint(style)
            var paintColor = color
            if (alpha != 1.0f) {
                // Scales the color's own alpha instead of setting paint alpha separately; for
                // example, 0.6 times 0.5 gives 0.3.
                paintColor = Color2.copy(Color2.alpha(paintColor) * alpha, paintColor)
            }
            if (!Color2.compareRaw(AppContext.colorOf((paint.paint as Paint).color), paintColor)) {
                paint.setColor2(paintColor)
            }
            // Clearing the shader stops a shader from an earlier brush draw from overriding the
            // solid color.
            if (paint.shader != null) {
                paint.setShader2(null)
            }
            if (paint.colorFilter != colorFilter) {
                paint.setColorFilter2(colorFilter)
            }
            if (!Lists.sameBlendMode(paint.blendMode, blendMode)) {
                paint.setBlendMode(blendMode)
            }
            if (!ResourceUtils.sameFilterQuality(
                    if ((paint.paint as Paint).isFilterBitmap) 1 else 0,
                    1
                )
            ) {
                paint.setFilterBitmap2(1)
            }
            return paint
        }
    }
}
