/*
 * Shared sizes, a shape and an animation spec for a slider indicator, plus two composables written
 * against the raw composer API. ContentCard resolves its defaulted arguments from bits in
 * defaults, remembers a derived shown state, computes an elevation-tinted container color and
 * builds a modifier chain of layer, shadow and background. It then emits a layout node with a box
 * policy whose content animates IndicatorContent. Indicator remembers a path and a derived
 * progress, animates that progress and draws ArrowDrawBlock on a canvas. Both install a restart
 * block so the composer can recompose them alone.
 */
package unnamed

val headerHeight: Float = 40f
/**
 * Used by ContentCard as both the shadow shape and the background shape.
 */
internal val shape: OutlineShape = AnimatableFloat.defaultShape
val smallPadding: Float = 7.5f
val tinyPadding: Float = 2.5f
val mediumPadding: Float = 10f
val smallSpacing: Float = 5f
/**
 * ContentCard also uses this as its starting elevation, so it drives both the dark-palette tint
 * and the ShadowLayer.
 */
val trackSpacing: Float = 6f
/**
 * Built once and shared by every Indicator for its progress animation.
 */
val animation: TweenSpec = ViewUtils2.tweenSpec(300, 2, Easing.DEFAULT)

// Works on the composer directly: group keys, change masks and default masks follow its calling convention.
fun ContentCard(
    enabled: Boolean,
    state: SliderState,
    modifier: UiModifier?,
    color: Long,
    contentColor: Long,
    shadow: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    // Each start call below must be matched by an end before endRestartGroup, or the composer's
    // slot table goes out of balance.
    composer.startRestartGroup(308716636)
    val emptyModifier = EmptyModifier.INSTANCE
    // The 0x4 bit means the caller left modifier out, so EmptyModifier is used. Otherwise modifier
    // must be non-null or the !! throws.
    val resolvedModifier: UiModifier = if ((defaults and 4) != 0) emptyModifier else modifier!!
    var backgroundColor = color
    var changedFlags: Int
    // The 0x8 bit means the color was left out, so the palette's background color is read instead.
    // Its changed bits (0x1c00) are cleared because the caller's change information no longer
    // describes this value.
    if ((defaults and 8) != 0) {
        backgroundColor =
            ((composer.consume(ColorPalettes.LocalPalette) as ColorPalette).backgroundState.value as ColorValue).value
        changedFlags = changed and 0x1c00.inv()
    } else {
        changedFlags = changed
    }
    var resolvedContentColor = contentColor
    // The 0x10 bit derives the content color from the resolved background, so it follows a
    // defaulted color too. Its changed bits (0xe000) are cleared.
    if ((defaults and 0x10) != 0) {
        resolvedContentColor = ColorPalettes.contentColorFor(backgroundColor, composer)
        changedFlags = changedFlags and 0xe000.inv()
    }
    var resolvedShadow = shadow
    if ((defaults and 0x20) != 0) {
        resolvedShadow = false
    }
    // Keeps only the change bits of the first parameter, enabled, to forward to
    // animatedVisibility.
    val visibilityFlags = changedFlags and 0xe

    // The derived shown state is rebuilt only when enabled or state changed, or on first
    // composition (EMPTY). Otherwise the remembered instance is reused.
    composer.startReplaceableGroup(511388516)
    val inputsChanged = composer.changed(enabled) or composer.changed(state)
    var shown = composer.rememberedValue()
    if (inputsChanged || shown === ComposerSentinels.EMPTY) {
        shown = DerivedStates.derivedOf(IndicatorCondition(1, state, enabled))
        composer.updateRememberedValue(shown)
    }
    composer.end(false)
    val shownState = shown as ValueState

    val overlay = composer.consume(ElevationLocals.LocalOverlay) as ElevationOverlay?
    composer.startReplaceableGroup(52228748)
    var elevation = trackSpacing
    val surfaceColor: ColorValue?
    if (overlay == null) {
        surfaceColor = null
    } else {
        val palette = composer.consume(ColorPalettes.LocalPalette) as ColorPalette
        // Dark palettes tint the background with the content color according to the elevation.
        val tinted = if (elevation > 0f && !(palette.isLightState.value as Boolean)) {
            // Example with elevation 6: alpha = (ln 7 × 4.5 + 2) / 100 ≈ (1.946 × 4.5 + 2) / 100 ≈
            // 0.108 of the content color over the background.
            SnapshotKt.compositeOver(
                ColorValue.withAlpha(
                    (Math.log((1 + elevation).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f,
                    ColorPalettes.contentColorFor(backgroundColor, composer)
                ),
                backgroundColor
            )
        } else {
            backgroundColor
        }
        surfaceColor = ColorValue(tinted)
    }
    composer.end(false)
    val containerColor = surfaceColor?.value ?: backgroundColor

    val sized = androidx.compose.foundation.layout.d.f(resolvedModifier, headerHeight)
    val noInspector = NoInspectorInfo.NONE
    val layered = ModifierChains.inspectable(
        sized,
        noInspector,
        androidx.compose.ui.graphics.a.a(
            androidx.compose.ui.draw.a.c(emptyModifier, IndicatorLambdas.DRAW_BLOCK),
            IndicatorLayerBlock(state, resolvedShadow)
        )
    )
    // No shadow while the card is hidden.
    if (!(shownState.value as Boolean)) {
        // The tint above has already been computed, so hiding the card changes only the shadow
        // layer, not the container color.
        elevation = 0f
    }
    val shadowColor = ShadowDefaults.COLOR
    java.lang.Float.compare(elevation, 0f)
    val cardShape = shape
    // Final chain order: the caller modifier, the header height, the draw and IndicatorLayerBlock
    // layer, the shadow layer, then the background in containerColor clipped to cardShape.
    val background = androidx.compose.foundation.a.b(
        ModifierChains.inspectable(
            layered,
            noInspector,
            androidx.compose.ui.graphics.a.a(
                emptyModifier,
                ShadowLayer(elevation, cardShape, true, shadowColor, shadowColor)
            )
        ),
        containerColor,
        cardShape
    )

    composer.startReplaceableGroup(733328855)
    val measurePolicy = BoxPolicies.rememberBoxPolicy(Alignments.BOX_ALIGNMENT, false, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val locals = composer.currentLocals()
    UiNodeType.Companion
    val nodeFactory = UiNodeSetters.NODE_FACTORY
    val content = LayoutContents.modifierMaterializer(background)
    // The throw after the error call guarantees this branch never falls through to node creation.
    if (composer.applier !is UiApplier) {
        ComposeErrors.invalidApplier()
        throw NullPointerException()
    }
    composer.startReusableNode()
    // On first composition a node is created from the factory. On recomposition the existing node
    // is reused.
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updater.set(composer, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY)
    Updater.set(composer, locals, UiNodeSetters.SET_LOCALS)
    val setKeyHash = UiNodeSetters.SET_KEY_HASH
    // The key hash is written to the node only when inserting or when the stored value differs
    // from the current hash.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
    // Animates IndicatorContent in and out as enabled changes, using its own tween spec rather
    // than the shared animation. The content uses the resolved content color.
    AnimatedVisibilities.animatedVisibility(
        enabled,
        null,
        ViewUtils2.tweenSpec(100, 6, null),
        null,
        ComposableLambdas.composableLambda(composer, 1853731063, IndicatorContent(resolvedContentColor, state)),
        composer,
        visibilityFlags or 0x6180,
        10
    )
    // end(true) closes the reusable node. The end(false) calls close the replaceable groups around
    // it, innermost first.
    composer.end(false)
    composer.end(true)
    composer.end(false)
    composer.end(false)
    // A non-null scope lets the composer replay this call alone with the resolved values and the
    // original changed and defaults masks.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ContentCardRestart(
            enabled,
            state,
            resolvedModifier,
            backgroundColor,
            resolvedContentColor,
            resolvedShadow,
            changed,
            defaults
        )
    }
}

/**
 * Draws an arrow indicator on a canvas. Its progress is derived from state and animated with the
 * shared animation spec.
 */
fun Indicator(state: SliderState, color: Long, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-486016981)
    composer.startReplaceableGroup(-492369756)
    var remembered = composer.rememberedValue()
    val empty = ComposerSentinels.EMPTY
    // The path is created and given fill mode 1 only on first composition. Later recompositions
    // reuse the same path object.
    if (remembered === empty) {
        val newPath = Paths.newPath()
        remembered = newPath
        newPath.setFillMode(1)
        composer.updateRememberedValue(remembered)
    }
    composer.end(false)
    val path = remembered as DrawPath

    composer.startReplaceableGroup(1157296644)
    val stateChanged = composer.changed(state)
    var progress = composer.rememberedValue()
    // The derived progress is rebuilt when state changes so that it reads the new state. Otherwise
    // the remembered derivation is reused.
    if (stateChanged || progress === empty) {
        progress = DerivedStates.derivedOf(ProgressCalculation(state, 0))
        composer.updateRememberedValue(progress)
    }
    composer.end(false)
    // Animates toward the current derived progress, so ArrowDrawBlock receives a smoothly changing
    // value instead of jumps.
    val animatedProgress = FloatAnimations.animateFloat(
        ((progress as ValueState).value as Number).toFloat(),
        animation,
        null,
        composer,
        28
    )
    Canvases.canvas(
        Semantics.semantics(modifier, false, IndicatorLambdas.SEMANTICS_BLOCK),
        ArrowDrawBlock(state, animatedProgress, color, path),
        composer,
        0
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ArrowIndicatorRestart(state, color, modifier, changed)
    }
}
