/*
 * Composable body that draws a clickable surface and places content inside a Box layout node. It
 * adds the minimum interactive size modifier to the given modifier, derives the background colour
 * from timeMillis and ratio, and converts padding to pixels with the current density. The surface
 * and clickable modifiers are then applied: the field named colors is passed as the surface shape,
 * and the field named shape as the interaction source. It then emits the layout node by hand
 * through the composer, opening groups that must all be closed at the end.
 */
package unnamed

import androidx.compose.material3.MinimumInteractiveModifier

class MinimumInteractiveContent : BaseLambda, Function2<Composer, Int, Unit> {
    val modifier: Modifier
    val colors: Shape
    val timeMillis: Long
    val ratio: Float
    val indication: BorderStroke
    val shape: MutableInteractionSource
    val enabled: Boolean
    val onClick: Function0<Unit>
    val content: Function2<Composer, Int, Unit>
    val padding: Float

    constructor(
        modifier: Modifier,
        colors: Shape,
        timeMillis: Long,
        shape: Float,
        indication: BorderStroke,
        borderStroke: MutableInteractionSource,
        enabled: Boolean,
        function0: Function0<Unit>,
        padding: Float,
        content: ComposableLambda,
    ) : super(2) {
        this.modifier = modifier
        this.colors = colors
        this.timeMillis = timeMillis
        this.ratio = shape
        this.indication = indication
        this.shape = borderStroke
        this.enabled = enabled
        this.onClick = function0
        this.padding = padding
        this.content = content
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer reports it can skip, the whole
        // body is skipped and the previous output is kept.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val enforcement = InteractiveComponentSize.enforcementLocal
            val minimumSize = MinimumInteractiveModifier
            val sizedModifier = this.modifier.then(minimumSize)
            // The background colour is computed inside the composition from timeMillis and ratio,
            // so it is read again on each recomposition.
            val backgroundColor = SurfaceModifiers.surfaceColorAtElevation(this.timeMillis, this.ratio, composer)
            val density: Any? = composer.consume(CompositionLocals.localDensity)
            val padding = this.padding
            // Density is read from the composition local, so the pixel value follows the screen
            // density in effect.
            val paddingPx = (density as ScreenDensity).toPx(padding)
            val surfaceModifier = SurfaceModifiers.surface(sizedModifier, colors, backgroundColor, indication, paddingPx)
            val ripple = RippleFactory.rememberRipple(0.0f, 0L, composer, 0, 7)
            val isEnabled = enabled
            val clickableModifier =
                androidx.compose.foundation.ClickableKt.clickable(surfaceModifier, shape, ripple, isEnabled, null, onClick, 24)
            // This group and the one below, plus the node and materializer groups, are closed by
            // the four end calls at the bottom in reverse order; changing one side without the
            // other breaks the composer's group structure.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(SharedValues.topStart, true, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val factory = NodeFactories.nodeConstructor
            val materializer = LayoutHelpers.materializerOf(clickableModifier)
            if (!(composer.applier is Applier)) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, NodeFactories.setMeasurePolicy)
            Updater.set(composer, localMap, NodeFactories.setCompositionLocals)
            val setKeyHash = NodeFactories.setCompositeKeyHash
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value, avoiding redundant updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                StringUtils2.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // Materializes the clickable modifier chain onto the node and opens the content group
            // before content runs.
            StringUtils2.materializeAndStartGroup(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            val unit = 0
            content.invoke(composer, unit)
            // Closes, in order, the content group, the node, and the two replaceable groups opened
            // above.
            composer.end(false)
            composer.end(true)
            composer.end(false)
            composer.end(false)
        }
    }
}
