/*
 * Measures and places the slots of a scaffold-style layout inside a Compose placement block. The
 * slots are subcomposed and measured in a fixed order: top bar, snackbars, FAB, then bottom bar
 * and main content. The order matters because later steps need earlier results: the FAB offset is
 * built into the bottom bar's content, and the bar placeables and heights go into the main
 * content's padding lambda. Slot sizes are maxima over each slot's placeables. The snackbar and
 * FAB are positioned upward from layoutHeight using the bottom bar height and the window insets.
 */
package unnamed

class ScaffoldMeasure(
    val measureScope: SubcomposeMeasureScope,
    val topBarContent: Function2<Any?, Any?, Any?>,
    val snackbarContent: Function2<Any?, Any?, Any?>,
    val fabContent: Function2<Any?, Any?, Any?>,
    val fabPosition: Int,
    val layoutWidth: Int,
    val contentWindowInsets: WindowInsets,
    val looseConstraints: Long,
    val bottomBarContent: Function2<Any?, Any?, Any?>,
    val mainContentState: ComposeLambda3,
    val layoutHeight: Int,
) : Lambda(1), Function1<PlacementScope, Unit> {

    override fun invoke(placementScope: PlacementScope) {
        // Every top bar is measured with the loose constraints. Its height is that of the tallest
        // placeable, or 0 when the slot emits nothing. On a tie the earlier placeable is kept,
        // because only a strictly greater height replaces it.
        val topBarMeasurables = measureScope.subcompose(ScaffoldLayoutContent.TopBar, topBarContent)
        val topBarPlaceables = ArrayList<Placeable>(topBarMeasurables.size)
        for (index in 0 until topBarMeasurables.size) {
            topBarPlaceables.add(topBarMeasurables[index].measure(looseConstraints))
        }
        var tallestTopBar: Placeable? = null
        if (!topBarPlaceables.isEmpty()) {
            var tallest = topBarPlaceables[0]
            var maxHeight = tallest.height
            val lastIndex = ListUtils.lastIndex(topBarPlaceables)
            for (index in 1..lastIndex) {
                val candidate = topBarPlaceables[index]
                val candidateHeight = candidate.height
                if (maxHeight < candidateHeight) {
                    tallest = candidate
                    maxHeight = candidateHeight
                }
            }
            tallestTopBar = tallest
        }
        val topBarHeight = tallestTopBar?.height ?: 0

        val snackbarMeasurables = measureScope.subcompose(ScaffoldLayoutContent.Snackbar, snackbarContent)
        val snackbarPlaceables = ArrayList<Placeable>(snackbarMeasurables.size)
        for (index in 0 until snackbarMeasurables.size) {
            // Snackbars are measured with looseConstraints offset by minus the left and right
            // insets horizontally and minus the bottom inset vertically, so they fit inside the
            // insets. The FAB below is measured the same way.
            snackbarPlaceables.add(
                snackbarMeasurables[index].measure(
                    ConstraintsUtil.offset(
                        looseConstraints,
                        -contentWindowInsets.getLeft(measureScope, measureScope.layoutDirection) -
                            contentWindowInsets.getRight(measureScope, measureScope.layoutDirection),
                        -contentWindowInsets.getBottom(measureScope),
                    )
                )
            )
        }
        var tallestSnackbar: Placeable? = null
        if (!snackbarPlaceables.isEmpty()) {
            var tallest = snackbarPlaceables[0]
            var maxHeight = tallest.height
            val lastIndex = ListUtils.lastIndex(snackbarPlaceables)
            for (index in 1..lastIndex) {
                val candidate = snackbarPlaceables[index]
                val candidateHeight = candidate.height
                if (maxHeight < candidateHeight) {
                    tallest = candidate
                    maxHeight = candidateHeight
                }
            }
            tallestSnackbar = tallest
        }
        val snackbarHeight = if (tallestSnackbar != null) tallestSnackbar.height else 0
        // Width is scanned separately from height because the tallest and the widest snackbar may
        // be different placeables. The widest width is later used to centre all of them.
        var widestSnackbar: Placeable? = null
        if (!snackbarPlaceables.isEmpty()) {
            var widest = snackbarPlaceables[0]
            var maxWidth = widest.width
            val lastIndex = ListUtils.lastIndex(snackbarPlaceables)
            for (index in 1..lastIndex) {
                val candidate = snackbarPlaceables[index]
                val candidateWidth = candidate.width
                if (maxWidth < candidateWidth) {
                    widest = candidate
                    maxWidth = candidateWidth
                }
            }
            widestSnackbar = widest
        }
        val snackbarWidth = if (widestSnackbar != null) widestSnackbar.width else 0

        val fabMeasurables = measureScope.subcompose(ScaffoldLayoutContent.Fab, fabContent)
        val fabPlaceables = ArrayList<Placeable>(fabMeasurables.size)
        for (index in 0 until fabMeasurables.size) {
            val measured = fabMeasurables[index].measure(
                ConstraintsUtil.offset(
                    looseConstraints,
                    -contentWindowInsets.getLeft(measureScope, measureScope.layoutDirection) -
                        contentWindowInsets.getRight(measureScope, measureScope.layoutDirection),
                    -contentWindowInsets.getBottom(measureScope),
                )
            )
            // a fab without width or height is left out
            val placeable = if (measured.height == 0 || measured.width == 0) null else measured
            if (placeable != null) {
                fabPlaceables.add(placeable)
            }
        }
        // hasFab is false when every FAB placeable was dropped for zero size. That leaves
        // fabOffset null for the bottom bar content, for both bottom offsets and for placement.
        val hasFab = !fabPlaceables.isEmpty()
        val fabOffset: FabOffset?
        if (hasFab) {
            var widestFab: Placeable? = null
            if (!fabPlaceables.isEmpty()) {
                var widest = fabPlaceables[0]
                var maxWidth = widest.width
                val lastIndex = ListUtils.lastIndex(fabPlaceables)
                for (index in 1..lastIndex) {
                    val candidate = fabPlaceables[index]
                    val candidateWidth = candidate.width
                    if (maxWidth < candidateWidth) {
                        maxWidth = candidateWidth
                        widest = candidate
                    }
                }
                widestFab = widest
            }
            // Width and height come from separate scans, so they may belong to different FABs. The
            // !! holds because this branch runs only when the list is non-empty.
            val fabWidth = widestFab!!.width
            var tallestFab: Placeable? = null
            if (!fabPlaceables.isEmpty()) {
                var tallest = fabPlaceables[0]
                var maxHeight = tallest.height
                val lastIndex = ListUtils.lastIndex(fabPlaceables)
                for (index in 1..lastIndex) {
                    val candidate = fabPlaceables[index]
                    val candidateHeight = candidate.height
                    if (maxHeight < candidateHeight) {
                        maxHeight = candidateHeight
                        tallest = candidate
                    }
                }
                tallestFab = tallest
            }
            val fabHeight = tallestFab!!.height
            // fab position 0 is the start edge, 2 the end edge, anything else the centre
            val fabLeft: Int
            // Take layoutWidth 400, fabWidth 56 and fabSpacing rounding to 16 px. Start gives 16
            // in Ltr and 400 - 16 - 56 = 328 in Rtl. End mirrors this, giving 328 in Ltr and 16 in
            // Rtl. Any other position gives (400 - 56) / 2 = 172.
            if (InputLayoutBinder.isEqual(fabPosition, 0)) {
                fabLeft = if (measureScope.layoutDirection == LayoutDirection.Ltr) {
                    measureScope.roundToPx(ScaffoldSpacing.fabSpacing)
                } else {
                    layoutWidth - measureScope.roundToPx(ScaffoldSpacing.fabSpacing) - fabWidth
                }
            } else if (!InputLayoutBinder.isEqual(fabPosition, 2)) {
                fabLeft = (layoutWidth - fabWidth) / 2
            } else if (measureScope.layoutDirection != LayoutDirection.Ltr) {
                fabLeft = measureScope.roundToPx(ScaffoldSpacing.fabSpacing)
            } else {
                fabLeft = layoutWidth - measureScope.roundToPx(ScaffoldSpacing.fabSpacing) - fabWidth
            }
            fabOffset = FabOffset(fabLeft, fabHeight, 1)
        } else {
            fabOffset = null
        }

        // The bottom bar is composed only after the FAB is measured, because its content lambda is
        // built with fabOffset, which is null when there is no FAB.
        val bottomBarMeasurables = measureScope.subcompose(
            ScaffoldLayoutContent.BottomBar,
            ComposableLambdaImpl(-791102355, true, BottomBarLambda(fabOffset, bottomBarContent, 0)),
        )
        val bottomBarPlaceables = ArrayList<Placeable>(bottomBarMeasurables.size)
        for (index in 0 until bottomBarMeasurables.size) {
            bottomBarPlaceables.add(bottomBarMeasurables[index].measure(looseConstraints))
        }
        var tallestBottomBar: Placeable? = null
        if (!bottomBarPlaceables.isEmpty()) {
            var tallest = bottomBarPlaceables[0]
            var maxHeight = tallest.height
            val lastIndex = ListUtils.lastIndex(bottomBarPlaceables)
            for (index in 1..lastIndex) {
                val candidate = bottomBarPlaceables[index]
                val candidateHeight = candidate.height
                if (maxHeight < candidateHeight) {
                    maxHeight = candidateHeight
                    tallest = candidate
                }
            }
            tallestBottomBar = tallest
        }
        // bottomBarHeight is null, not 0, when the slot produced no placeables. The FAB and
        // snackbar offsets below take different branches on that.
        val bottomBarHeight: Int? = tallestBottomBar?.height

        val fabOffsetFromBottom: Int?
        if (fabOffset != null) {
            val fabHeight = fabOffset.height
            val offset: Int
            val spacing: Int
            // This is the distance from the layout bottom to the FAB top. With fabSpacing 16 px
            // and fabHeight 56, no bottom bar and a 24 px bottom inset give 16 + 56 + 24 = 96. An
            // 80 px bottom bar gives 80 + 56 + 16 = 152, and the bottom inset is not added in that
            // case.
            if (bottomBarHeight == null) {
                offset = measureScope.roundToPx(ScaffoldSpacing.fabSpacing) + fabHeight
                spacing = contentWindowInsets.getBottom(measureScope)
            } else {
                offset = bottomBarHeight + fabHeight
                spacing = measureScope.roundToPx(ScaffoldSpacing.fabSpacing)
            }
            fabOffsetFromBottom = spacing + offset
        } else {
            fabOffsetFromBottom = null
        }
        // Snackbars sit above the FAB if there is one, else above the bottom bar, else above the
        // bottom inset. For example, a 48 px snackbar over the 152 FAB offset gives 200. With zero
        // snackbar height the offset is 0, which places the snackbar at layoutHeight.
        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: contentWindowInsets.getBottom(measureScope))
        } else {
            0
        }

        // Main content is subcomposed last so that the top and bottom bar placeables and heights
        // are already known when they are handed to PaddingLambda together with the insets and
        // mainContentState.
        val paddingLambda = PaddingLambda(
            contentWindowInsets,
            measureScope,
            topBarPlaceables,
            topBarHeight,
            bottomBarPlaceables,
            bottomBarHeight,
            mainContentState,
            0,
        )
        val mainContentMeasurables = measureScope.subcompose(
            ScaffoldLayoutContent.MainContent,
            ComposableLambdaImpl(495329982, true, paddingLambda),
        )
        val mainContentPlaceables = ArrayList<Placeable>(mainContentMeasurables.size)
        for (index in 0 until mainContentMeasurables.size) {
            mainContentPlaceables.add(mainContentMeasurables[index].measure(looseConstraints))
        }

        // Placement order sets drawing order: content first, then the top bar, snackbars, bottom
        // bar and FAB. Each later slot draws over the earlier ones, and the content sits at 0, 0
        // under all of them.
        for (index in 0 until mainContentPlaceables.size) {
            PlacementScope.place(placementScope, mainContentPlaceables[index], 0, 0)
        }
        for (index in 0 until topBarPlaceables.size) {
            PlacementScope.place(placementScope, topBarPlaceables[index], 0, 0)
        }
        for (index in 0 until snackbarPlaceables.size) {
            val snackbar = snackbarPlaceables[index]
            // Every snackbar is centred using the widest snackbar's width, so all share one x. A
            // 400 px layout with a 344 px snackbar gives 28, plus the left inset.
            val centredLeft = (layoutWidth - snackbarWidth) / 2
            PlacementScope.place(
                placementScope,
                snackbar,
                contentWindowInsets.getLeft(measureScope, measureScope.layoutDirection) + centredLeft,
                layoutHeight - snackbarOffsetFromBottom,
            )
        }
        for (index in 0 until bottomBarPlaceables.size) {
            // Bottom bars are aligned to the bottom by the tallest bar's height; with no bottom
            // bar this loop does not run.
            PlacementScope.place(placementScope, bottomBarPlaceables[index], 0, layoutHeight - (bottomBarHeight ?: 0))
        }
        if (fabOffset != null) {
            for (index in 0 until fabPlaceables.size) {
                val fab = fabPlaceables[index]
                // fabOffsetFromBottom is non-null whenever fabOffset is, because both are set in
                // the same branch above.
                val top = layoutHeight - fabOffsetFromBottom!!
                PlacementScope.place(placementScope, fab, fabOffset.left, top)
            }
        }
    }
}
