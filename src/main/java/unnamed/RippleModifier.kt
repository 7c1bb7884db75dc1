/*
 * Keeps one animated ripple per pressed item and draws them over a highlight. A press adds a
 * FadeController to itemStates and launches its animation through ScopedSuspendAction; any earlier
 * ripples are marked released at that point. drawRipples reads colour and alpha from the two state
 * sources and lazily fills each controller's missing radii and centres from the draw size. It then
 * interpolates radius, centre and alpha by the controller's animated values. Reset and clear-all
 * drop every ripple.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RippleModifier(
    private val isHighlighted: Boolean,
    private val strokeWidth: Float,
    scaleState: MutableStateSource,
    colorState: MutableStateSource
) : ContextClickListener(isHighlighted, colorState), RippleInteractionListener {

    private val scaleState: StateFlowSource = scaleState
    private val colorState: StateFlowSource = colorState

    /**
     * Live ripples keyed by the item that started them; a repeated press for the same item
     * replaces its entry.
     */
    private val itemStates = ObservedStateMap<ItemArgument, FadeController>()

    override fun onPress(itemArgument: ItemArgument, scope: CoroutineScope) {
        // Every ripple still in the map gets the same release signal that onRelease sends, so only
        // the new press stays unreleased.
        for (entry in itemStates.entries) {
            val value = entry.value
            value.isLoading.value = true
            value.animatable.emit(Unit)
        }

        // When highlighted, the ripple starts at the press position; otherwise its start centre
        // stays unset and is filled in at draw time from the area centre.
        val fadeController = FadeController(if (isHighlighted) CallbackArgs(itemArgument.position) else null, strokeWidth, isHighlighted)
        itemStates[itemArgument] = fadeController
        scope.launchIfActive(null, null, ScopedSuspendAction(fadeController, this, itemArgument))
    }

    /**
     * Unknown items are ignored; a released entry stays in the map.
     */
    override fun onRelease(itemArgument: ItemArgument) {
        val fadeController = itemStates[itemArgument]
        if (fadeController != null) {
            fadeController.isLoading.value = true
            fadeController.animatable.emit(Unit)
        }
    }

    /**
     * Drops every ripple, so none is drawn on the next pass.
     */
    override fun onReset() {
        itemStates.clear()
    }

    override fun onClearAll() {
        itemStates.clear()
    }

    override fun onHoverEnd() {
    }

    override fun drawRipples(drawScope: DelegatingDrawScope) {
        // scaleState must hold a Color2 and colorState a RippleConfig; any other value type makes
        // these casts throw.
        val color = (scaleState.value as Color2).value
        drawScope.drawNodes()
        drawHighlight(drawScope, strokeWidth, color)
        val iterator = itemStates.entries.iterator()
        while (iterator.hasNext()) {
            val fadeController = iterator.next().value
            val alpha = (colorState.value as RippleConfig).scale
            // A zero alpha skips drawing this ripple but keeps it in the map.
            if (alpha != 0.0f) {
                val colorWithAlpha2 = Color2.withAlpha(alpha, color)
                val startValue = fadeController.startValue
                val delegatingDrawScope = drawScope.delegate
                if (startValue == null) {
                    // The start radius defaults to 30% of the larger side, so a 100 by 40 area
                    // gives 30.
                    fadeController.startValue = maxOf(Size3.widthOf(delegatingDrawScope.getSize()), Size3.heightOf(delegatingDrawScope.getSize())) * 0.3F
                }
                val endValue = fadeController.endValue
                val boolean = fadeController.isReversed

                // A NaN radius means no explicit size, so the end radius is computed from the
                // bounds; otherwise the given radius is converted to pixels.
                if (endValue == null) {
                    var computeEnd = fadeController.radius
                    if (computeEnd.isNaN()) {
                        computeEnd = RippleDefaults.computeEnd(drawScope, boolean, delegatingDrawScope.getSize())
                    } else {
                        computeEnd = drawScope.toPx(computeEnd)
                    }
                    fadeController.endValue = computeEnd
                }
                // An unset start centre from a non-highlighted press falls back to the area
                // centre; the target centre is half the width and height.
                if (fadeController.scope == null) {
                    fadeController.scope = CallbackArgs(delegatingDrawScope.getCenter())
                }
                if (fadeController.pendingScope == null) {
                    fadeController.pendingScope = CallbackArgs(BorderUtil.packOffset(Size3.widthOf(delegatingDrawScope.getSize()) / 2.0F, Size3.heightOf(delegatingDrawScope.getSize()) / 2.0F))
                }
                // Released ripples that are not visible draw at full alpha; otherwise offsetX
                // supplies the fade factor.
                val targetAlpha: Float = if (fadeController.isLoading.value && !((fadeController.isVisible.value) as Boolean)) {
                    1.0f
                } else {
                    ((fadeController.offsetX.value) as Float)
                }
                // offsetY moves the radius from start to end and offsetZ moves the centre from
                // start to target; a radius of 30 to 60 at 0.5 gives 45.
                val lerp = ViewUtils2.lerp(
                    fadeController.startValue!!, fadeController.endValue!!, ((fadeController.offsetY.value) as Float)
                )
                val f2 = ViewUtils2.lerp(
                    CallbackArgs.getX(fadeController.scope!!.packedValue),
                    CallbackArgs.getX(fadeController.pendingScope!!.packedValue),
                    ((fadeController.offsetZ.value) as Float)
                )
                val f3 =
                    ViewUtils2.lerp(
                        CallbackArgs.getY(
                            fadeController.scope!!.packedValue
                        ), CallbackArgs.getY(fadeController.pendingScope!!.packedValue), ((fadeController.offsetZ.value) as Float)
                    )
                val packedValue2 = BorderUtil.packOffset(f2, f3)
                // The final alpha is the config alpha scaled by the fade factor.
                val colorWithAlpha3 = Color2.withAlpha(
                    Color2.alpha(colorWithAlpha2) * targetAlpha, colorWithAlpha2
                )

                // When isReversed is set, applyArc over the full area is wrapped in a save and
                // restore, so that change does not carry over to later drawing.
                if (boolean) {
                    val boundedWidth = Size3.widthOf(delegatingDrawScope.getSize())
                    val boundedHeight = Size3.heightOf(delegatingDrawScope.getSize())
                    val drawContext = delegatingDrawScope.drawContext
                    val saveCount = drawContext.saveCount()
                    drawContext.canvas().save()
                    drawContext.delegate.applyArc(0.0F, 0.0F, boundedWidth, boundedHeight, 1)
                    RippleDrawer.drawCircle(drawScope, colorWithAlpha3, lerp, packedValue2, 120)
                    drawContext.canvas().restore()
                    drawContext.restoreToCount(saveCount)
                } else {
                    RippleDrawer.drawCircle(drawScope, colorWithAlpha3, lerp, packedValue2, 120)
                }
            }
        }
    }
}
