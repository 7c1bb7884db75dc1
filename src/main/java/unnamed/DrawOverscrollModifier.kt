/*
 * Draws the content first, then overlays the edge glows held by an EdgeEffectOverscroll onto the
 * native canvas of the current node. Each of the four edges pairs a live effect with a negation
 * effect, and the edges are handled in the order left, top, right, bottom. Each edge draw reports
 * whether that effect wants another frame. Those results are combined so that one invalidation
 * covers all edges. Equality, hashing and toString depend only on the wrapped effect.
 */
package unnamed

class DrawOverscrollModifier(
    val overscrollEffect: EdgeEffectOverscroll
) : ObservableHost(5, DefaultLambdas.emptyInfo), DrawingModifier {

    override fun draw(contentDrawScope: DelegatingDrawScope) {
        // Content is drawn before any glow, so the effects appear on top of it.
        contentDrawScope.drawNodes()
        val overscrollEffect = overscrollEffect
        // With an empty container size, only the content is drawn and no effect state changes.
        if (!Size3.isEmpty(overscrollEffect.containerSize)) {
            val drawCanvas = contentDrawScope.delegate.currentNode.canvasHolder()
            // The signal is read on every non-empty draw, before any edge is handled.
            overscrollEffect.lastRedraw = overscrollEffect.redrawSignal.read()
            val canvas = CanvasSupport.nativeCanvas(drawCanvas)
            // Starts false and collects the draw results of the live edge effects; it becomes true
            // if any of them asks for another frame.
            var invalidateContent = false

            // A released negation glow is drawn once on the opposite edge and finished;
            // an active glow is drawn and its distance copied to its negation.
            if ((AdvertiserTypeMapper.distanceOf(overscrollEffect.leftEffectNegation) != 0f)) {
                overscrollEffect.drawRight(contentDrawScope, overscrollEffect.leftEffectNegation, canvas)
                overscrollEffect.leftEffectNegation.finish()
            }
            if (!overscrollEffect.leftEffect.isFinished) {
                // Assigned rather than ORed, because this is the first edge and the flag is still
                // false here.
                invalidateContent = overscrollEffect.drawLeft(
                    contentDrawScope, overscrollEffect.leftEffect, canvas
                )
                AdvertiserTypeMapper.applyDistance(overscrollEffect.leftEffectNegation, AdvertiserTypeMapper.distanceOf(overscrollEffect.leftEffect))
            }
            if (AdvertiserTypeMapper.distanceOf(overscrollEffect.topEffectNegation) != 0f) {
                overscrollEffect.drawBottom(contentDrawScope, overscrollEffect.topEffectNegation, canvas)
                overscrollEffect.topEffectNegation.finish()
            }
            if (!overscrollEffect.topEffect.isFinished) {
                // The top effect is drawn straight onto the canvas, shifted down by the top
                // padding in pixels. Saving and restoring to the count undoes the shift before the
                // next edge is drawn.
                val restoreCount = canvas.save()
                canvas.translate(0f, contentDrawScope.toPixels(overscrollEffect.config.padding.top()))
                // The draw call sits left of the OR, so it always runs even when an earlier edge
                // has already set the flag; the right and bottom edges follow the same order.
                invalidateContent = overscrollEffect.topEffect.draw(canvas) || invalidateContent
                canvas.restoreToCount(restoreCount)
                AdvertiserTypeMapper.applyDistance(overscrollEffect.topEffectNegation, AdvertiserTypeMapper.distanceOf(overscrollEffect.topEffect))
            }
            if (AdvertiserTypeMapper.distanceOf(overscrollEffect.rightEffectNegation) != 0f) {
                overscrollEffect.drawLeft(contentDrawScope, overscrollEffect.rightEffectNegation, canvas)
                overscrollEffect.rightEffectNegation.finish()
            }
            if (!overscrollEffect.rightEffect.isFinished) {
                invalidateContent = overscrollEffect.drawRight(
                    contentDrawScope, overscrollEffect.rightEffect, canvas
                ) || invalidateContent
                AdvertiserTypeMapper.applyDistance(overscrollEffect.rightEffectNegation, AdvertiserTypeMapper.distanceOf(overscrollEffect.rightEffect))
            }
            if (AdvertiserTypeMapper.distanceOf(overscrollEffect.bottomEffectNegation) != 0f) {
                val restoreCount = canvas.save()
                canvas.translate(0f, contentDrawScope.toPixels(overscrollEffect.config.padding.top()))
                overscrollEffect.bottomEffectNegation.draw(canvas)
                canvas.restoreToCount(restoreCount)
                overscrollEffect.bottomEffectNegation.finish()
            }
            if (!overscrollEffect.bottomEffect.isFinished) {
                invalidateContent = overscrollEffect.drawBottom(
                    contentDrawScope, overscrollEffect.bottomEffect, canvas
                ) || invalidateContent
                AdvertiserTypeMapper.applyDistance(overscrollEffect.bottomEffectNegation, AdvertiserTypeMapper.distanceOf(overscrollEffect.bottomEffect))
            }
            // One invalidation covers every edge that asked for another frame in this pass.
            if (invalidateContent) {
                overscrollEffect.invalidateOverscroll()
            }
        }
    }

    /**
     * Two modifiers are equal exactly when their overscroll effects are equal, which matches
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawOverscrollModifier) return false

        if (overscrollEffect != other.overscrollEffect) return false

        return true
    }

    override fun hashCode(): Int {
        return overscrollEffect.hashCode()
    }

    override fun toString(): String {
        return "DrawOverscrollModifier(overscrollEffect=$overscrollEffect)"
    }
}
