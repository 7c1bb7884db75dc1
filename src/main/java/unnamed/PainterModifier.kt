/*
 * Draws a background under a node's content: an optional solid color and an optional painter, both
 * filled into the shape held in state. The node's own drawing is always added on top afterwards.
 * The shared rectangle shape fills the whole area directly. Any other shape produces an outline,
 * which is cached together with the size, layout direction and state it was built for. That
 * outline is reused while all three stay the same.
 */
package unnamed

class PainterModifier : ModifierNode(), LifecycleListener {

    /**
     * Packed color value; the color fill is skipped when it equals Color.Unspecified.
     */
    public var color: Long = 0
    public var painter: ImageResource? = null
    /**
     * Applies only to the painter, because the color fill is always drawn at alpha 1.0.
     */
    public var alpha: Float = 0f
    /**
     * Must be set before the first draw, or reading it throws.
     */
    public lateinit var state: PainterProvider
    /**
     * The cache keys are written only after a non-rectangle draw, so a rectangle draw leaves them
     * and the cached outline untouched.
     */
    public var lastSize: Size? = null
    public var lastLayoutDirection: LayoutDirection? = null
    public var cachedPainterOutput: ViewFinder? = null
    public var lastState: PainterProvider? = null

    override fun onEvent(dt: DelegatingDrawScope) {
        // This is an identity check, so only the exact rectangleShape instance takes the fast
        // path. An equal but distinct shape still goes through outline creation.
        if (state === PostAdvertIntentFactory.rectangleShape) {
            if (!Color.areEqual(color, Color.Unspecified))
                dt.drawRect(color)
            val currentPainter = painter
            if (currentPainter != null)
                dt.drawRect(currentPainter, alpha = alpha)
        } else {
            val size = dt.canvasScope.size
            val cachedSize = lastSize
            val canvasScope = dt.canvasScope
            // Reuse the cached outline while size, layout direction and state are unchanged
            val cachedOutput = if (cachedSize == null || size != cachedSize.packedValue || dt.layoutDirection !== lastLayoutDirection || lastState != state) {
                state.createOutline(canvasScope.size, dt.layoutDirection, dt)
            } else {
                cachedPainterOutput!!
            }
            // The color is drawn before the painter, so the painter appears over it.
            if (!Color.areEqual(color, Color.Unspecified)) {
                when (cachedOutput) {
                    is RectangleOutline -> {
                        val rect = cachedOutput.rect
                        dt.drawRect(color, packOffset(rect.left, rect.top), packSize(rect.width, rect.height), 1.0f, Fill, null, 3)
                    }
                    is RoundedOutline -> {
                        val path = cachedOutput.roundRectPath
                        if (path != null) {
                            dt.drawPath(path, color, 1.0f, Fill, null, 3)
                        } else {
                            val roundRect = cachedOutput.roundRect
                            // Only the value from cornerRadiusX is used, for both radii of every
                            // corner.
                            val radius = cornerRadiusX(roundRect.cornerRadius)
                            dt.drawRoundRect(color, packOffset(roundRect.left, roundRect.top), packSize(roundRect.width, roundRect.height), packCornerRadius(radius, radius), Fill, 1.0f, null, 3)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val currentPainter = painter
            if (currentPainter != null) {
                when (cachedOutput) {
                    is RectangleOutline -> {
                        val rect = cachedOutput.rect
                        dt.drawRect(currentPainter, packOffset(rect.left, rect.top), packSize(rect.width, rect.height), alpha, Fill, null, 3)
                    }
                    is RoundedOutline -> {
                        val path = cachedOutput.roundRectPath
                        if (path != null) {
                            dt.drawPath(path, currentPainter, alpha, Fill, null, 3)
                        } else {
                            val roundRect = cachedOutput.roundRect
                            val radius = cornerRadiusX(roundRect.cornerRadius)
                            dt.drawRoundRect(currentPainter, packOffset(roundRect.left, roundRect.top), packSize(roundRect.width, roundRect.height), packCornerRadius(radius, radius), alpha, Fill, null, 3)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The cache is updated after drawing, so the next draw compares against what was just
            // used.
            cachedPainterOutput = cachedOutput

            lastSize = Size(canvasScope.size)
            lastLayoutDirection = dt.layoutDirection
            lastState = state
        }
        // Content is drawn last in both branches, so it sits above the background.
        dt.drawNodes()
    }

}
