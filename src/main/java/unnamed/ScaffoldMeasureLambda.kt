/*
 * Measures scaffold slots inside a subcompose layout and hands the results to a placement lambda,
 * always taking the full maximum width and height. Variant 0 defers all slot measuring to
 * ScaffoldLayoutLambda. The other variant measures the top bar, snackbar, FAB, bottom bar and body
 * in that order, because later steps need earlier sizes. The FAB placement feeds the bottom bar
 * content, the bar and FAB offsets feed the snackbar offset, and the bar placeables feed the body.
 */
package unnamed

/**
 * Measure policy of the scaffold layouts; [variant] selects which of the two layouts is measured.
 */
public class ScaffoldMeasureLambda(
    public val topBarContent: Function2<Any, Any, Any>,
    public val snackbarContent: Function2<Any, Any, Any>,
    public val fabContent: Function2<Any, Any, Any>,
    public val fabPosition: Int,
    public val insets: MeasureSource,
    public val bottomBarContent: Function2<Any, Any, Any>,
    public val contentState: TriFunction,
    public val variant: Int,
) : LambdaBase(2), Function2<Any, Any, Any> {
    /**
     * p1 must be a SubcomposeMeasureScope and p2 a Constraints, otherwise the casts throw.
     */
    public override fun invoke(
        `p1`: Any,
        `p2`: Any,
    ): Any {
        return when (variant) {
            0 -> {
                val scope: SubcomposeMeasureScope = `p1` as SubcomposeMeasureScope
                val constraints: Long = (`p2` as Constraints).value
                val layoutWidth: Int = Constraints.maxWidth(constraints)
                val layoutHeight: Int = Constraints.maxHeight(constraints)
                // Loosened copy of the incoming constraints; every slot below is measured against
                // it rather than the exact incoming size.
                val looseConstraints: Long = Constraints.copy(constraints, 0, 0, 0, 0, 10)
                LayoutHelper.layout(scope, layoutWidth, layoutHeight,
                        ScaffoldLayoutLambda(scope, topBarContent, snackbarContent, fabContent, fabPosition,
                                layoutWidth, insets, looseConstraints, bottomBarContent, contentState, layoutHeight))
            }
            else -> {
                val scope: SubcomposeMeasureScope = `p1` as SubcomposeMeasureScope
                val constraints: Long = (`p2` as Constraints).value
                val layoutWidth: Int = Constraints.maxWidth(constraints)
                val layoutHeight: Int = Constraints.maxHeight(constraints)
                val looseConstraints: Long = Constraints.copy(constraints, 0, 0, 0, 0, 10)
                val topBarPlaceables: List<Placeable> = scope.subcompose(ScaffoldSlot.TopBar,
                        topBarContent).map { (it as Measurable).measure(looseConstraints) }
                // Tallest top-bar child sets the bar height; 0 when the slot emits nothing.
                val topBarHeight: Int = topBarPlaceables.maxByOrNull { it.height }?.height ?: 0
                // Snackbar and FAB are measured inside the horizontal and bottom insets
                val snackbarPlaceables: List<Placeable> = scope.subcompose(ScaffoldSlot.Snackbar,
                        snackbarContent).map {
                            (it as Measurable).measure(ConstraintsUtils.offset(looseConstraints,
                                    -insets.getLeft(scope, scope.layoutDirection) -
                                            insets.getRight(scope, scope.layoutDirection),
                                    -insets.getBottom(scope)))
                        }
                // A height of 0 means no snackbar, which later forces its bottom offset to 0.
                val snackbarHeight: Int = snackbarPlaceables.maxByOrNull { it.height }?.height ?: 0
                val snackbarWidth: Int = snackbarPlaceables.maxByOrNull { it.width }?.width ?: 0
                val fabPlaceables: List<Placeable> = scope.subcompose(ScaffoldSlot.Fab,
                        fabContent).mapNotNull {
                            val placeable: Placeable = (it as Measurable).measure(ConstraintsUtils.offset(
                                    looseConstraints,
                                    -insets.getLeft(scope, scope.layoutDirection) -
                                            insets.getRight(scope, scope.layoutDirection),
                                    -insets.getBottom(scope)))
                            // A FAB without size is left out
                            placeable.takeUnless { measured -> measured.height == 0 || measured.width == 0 }
                        }
                // Null when the FAB slot emitted nothing or every child was dropped as zero-sized.
                // Width and height come from the widest and tallest child separately.
                val fabPlacement: FabPlacement? = if (fabPlaceables.isNotEmpty()) {
                    val fabWidth: Int = fabPlaceables.maxByOrNull { it.width }!!.width
                    val fabHeight: Int = fabPlaceables.maxByOrNull { it.height }!!.height
                    // Flag 0 puts the FAB at fabSpacing from the left in LTR and mirrors it in
                    // RTL. For example, a width of 1080, spacing of 48 px and FAB of 168 give 1080
                    // - 48 - 168 = 864.
                    val fabLeftOffset: Int = if (InputLayoutBinder.isFlagSet(fabPosition, 0)) {
                        if (scope.layoutDirection == LayoutDirection.Ltr) {
                            scope.roundToPx(ScaffoldDefaults.fabSpacing)
                        } else {
                            layoutWidth - scope.roundToPx(ScaffoldDefaults.fabSpacing) - fabWidth
                        }
                    } else if (InputLayoutBinder.isFlagSet(fabPosition, 2) ||
                            InputLayoutBinder.isFlagSet(fabPosition, 3)) {
                        // Flags 2 or 3 mirror the flag-0 case onto the opposite edge. Any other
                        // position centres the FAB, for example (1080 - 168) / 2 = 456.
                        if (scope.layoutDirection != LayoutDirection.Ltr) {
                            scope.roundToPx(ScaffoldDefaults.fabSpacing)
                        } else {
                            layoutWidth - scope.roundToPx(ScaffoldDefaults.fabSpacing) - fabWidth
                        }
                    } else {
                        (layoutWidth - fabWidth) / 2
                    }
                    FabPlacement(fabLeftOffset, fabHeight, 1)
                } else {
                    null
                }
                // The bottom bar content is built with the FAB placement, which is why the FAB
                // must be measured first.
                val bottomBarPlaceables: List<Placeable> = scope.subcompose(ScaffoldSlot.BottomBar,
                        ComposableLambdaWrapper(1843374446, true,
                                ScaffoldBottomBarLambda(fabPlacement, bottomBarContent, 1)))
                        .map { (it as Measurable).measure(looseConstraints) }
                // Null rather than 0 when the bottom bar slot emits nothing, so later steps fall
                // back to the bottom inset.
                val bottomBarHeight: Int? = bottomBarPlaceables.maxByOrNull { it.height }?.height
                val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                    val fabHeight: Int = fabPlacement.height
                    // The FAB sits above the bottom bar unless flag 3 is set or no bar exists;
                    // then it rests on the bottom inset instead. For example, a bar of 56, FAB of
                    // 56 and spacing of 16 give 128 from the bottom.
                    if (bottomBarHeight != null && !InputLayoutBinder.isFlagSet(fabPosition, 3)) {
                        bottomBarHeight + fabHeight + scope.roundToPx(ScaffoldDefaults.fabSpacing)
                    } else {
                        scope.roundToPx(ScaffoldDefaults.fabSpacing) + fabHeight + insets.getBottom(scope)
                    }
                } else {
                    null
                }
                val snackbarOffsetFromBottom: Int = if (snackbarHeight != 0) {
                    // Stacks the snackbar on the first of FAB offset, bottom bar height or bottom
                    // inset that exists. For example, a snackbar of 48 over a FAB offset of 128
                    // gives 176.
                    snackbarHeight + (fabOffsetFromBottom ?: (bottomBarHeight ?: insets.getBottom(scope)))
                } else {
                    0
                }
                // Body is measured last because its content lambda receives the top and bottom bar
                // placeables and heights.
                val bodyPlaceables: List<Placeable> = scope.subcompose(ScaffoldSlot.MainContent,
                        ComposableLambdaWrapper(1655277373, true,
                                ScaffoldBodyLambda(insets, scope, topBarPlaceables, topBarHeight,
                                        bottomBarPlaceables, bottomBarHeight, contentState, 1)))
                        .map { (it as Measurable).measure(looseConstraints) }
                // Positions are computed inside ScaffoldPlacementLambda from every measured group
                // and offset; this step only sizes the layout.
                LayoutHelper.layout(scope, layoutWidth, layoutHeight,
                        ScaffoldPlacementLambda(bodyPlaceables, topBarPlaceables, snackbarPlaceables,
                                bottomBarPlaceables, fabPlacement, layoutWidth, snackbarWidth, insets, scope,
                                layoutHeight, snackbarOffsetFromBottom, bottomBarHeight, fabPlaceables,
                                fabOffsetFromBottom))
            }
        }
    }
}
