/*
 * Measures a text field built from children picked out by a string key: TextField and Container
 * must be present, and Leading, Trailing, Prefix, Suffix, Label, Hint and Supporting may be left
 * out. In d the four decorations are measured first, and each one gets the width left over by the
 * earlier ones. The label, the text field and the hint are then measured in what remains, and the
 * container and the supporting text are sized last from the resulting width and height. The
 * intrinsic overrides route into intrinsicHeight and intrinsicWidth, which repeat the same width
 * bookkeeping using a supplied measuring function. Both paths get their height from nC2.f, using
 * borderWidth and paddingValues.
 */
package unnamed

import kotlin.math.max

/**
 * borderWidth and paddingValues go into every nC2.f height computation. paddingValues also gives
 * the top and bottom padding used in d.
 */
internal class TextFieldMeasurePolicy(
    val singleLine: Boolean,
    val borderWidth: Float,
    val paddingValues: Ik1,
) : d61 {

    /**
     * a and c both compute intrinsicWidth for the given height and differ only in the tY1 function
     * they pass; b and e share intrinsicHeight in the same way.
     */
    override fun a(scope: kd1, measurables: List<*>, height: Int): Int =
        intrinsicWidth(measurables, height, tY1.Z)

    override fun b(scope: kd1, measurables: List<*>, width: Int): Int =
        intrinsicHeight(scope, measurables, width, tY1.Y)

    override fun c(scope: kd1, measurables: List<*>, height: Int): Int =
        intrinsicWidth(measurables, height, tY1.X)

    /**
     * first throws NoSuchElementException when the TextField or Container child is missing. Every
     * other key is looked up with firstOrNull, so its placeable is null when that child is absent.
     */
    override fun d(measureScope: f61, measurables: List<*>, constraints: Long): e61 {
        val topPadding = measureScope.M(paddingValues.d())
        val bottomPadding = measureScope.M(paddingValues.c())

        // fieldConstraints is derived from the incoming constraints by MW.a and is the base for
        // the constraints of every decoration and of the label.
        val fieldConstraints = MW.a(constraints, 0, 0, 0, 0, 10)
        val leadingPlaceable =
            (measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Leading" } as a61?)
                ?.d(fieldConstraints)
        val leadingPlaceableWidth = Pe2.e(leadingPlaceable)
        // xPosition, yPosition, textHeight and minHeight are successive running maxima of Pe2.d
        // over leading, trailing, prefix and suffix, so minHeight ends as the largest of the four.
        val xPosition = max(0, Pe2.d(leadingPlaceable))
        // Each decoration is measured in the width the previous ones left over.
        val trailingPlaceable =
            (measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Trailing" } as a61?)
                ?.d(LH.G(-leadingPlaceableWidth, 0, 2, fieldConstraints))
        // Widths add up as they go: trailingPlaceableWidth already includes the leading width. For
        // example, leading 24, trailing 24, prefix 10 and suffix 10 give 48 before the prefix, 58
        // before the suffix, and 68 for suffixPlaceableWidth.
        val trailingPlaceableWidth = Pe2.e(trailingPlaceable) + leadingPlaceableWidth
        val yPosition: Int = max(xPosition, Pe2.d(trailingPlaceable))
        val prefixPlaceable =
            (measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Prefix" } as a61?)
                ?.d(LH.G(-trailingPlaceableWidth, 0, 2, fieldConstraints))
        val prefixPlaceableWidth = Pe2.e(prefixPlaceable) + trailingPlaceableWidth
        val textHeight = max(yPosition, Pe2.d(prefixPlaceable))
        val suffixPlaceable =
            (measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Suffix" } as a61?)
                ?.d(LH.G(-prefixPlaceableWidth, 0, 2, fieldConstraints))
        val suffixPlaceableWidth = Pe2.e(suffixPlaceable) + prefixPlaceableWidth
        val minHeight: Int = max(textHeight, Pe2.d(suffixPlaceable))

        // The label gets fieldConstraints with the total decoration width and bottomPadding, both
        // negated, passed to LH.F.
        val topHorizontalSpaceDeflate = LH.F(fieldConstraints, -suffixPlaceableWidth, -bottomPadding)

        val labelPlaceable =
            (measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Label" } as a61?)
                ?.d(topHorizontalSpaceDeflate)
        val supportingMeasurable =
            measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Supporting" } as a61?
        val supportingHeight = supportingMeasurable?.S(MW.j(constraints)) ?: 0
        // offset is the label's Pe2.d value plus topPadding, and it is used again in
        // containerHeight; bottomSupportingHeight is the same value.
        val offset = Pe2.d(labelPlaceable) + topPadding
        val bottomSupportingHeight = offset
        // For example, label 16, topPadding 8, bottomPadding 8 and supporting 20 give -52, which
        // is passed to LH.F for the text field's constraints.
        val bodyVerticalSpace = -bottomSupportingHeight - bottomPadding - supportingHeight
        val horizontalSpaceDeflate = LH.F(
            MW.a(constraints, 0, 0, 0, 0, 11),
            -suffixPlaceableWidth,
            bodyVerticalSpace
        )

        val textFieldPlaceable =
            (measurables.first { androidx.compose.ui.layout.a.a(it as a61) == "TextField" } as a61)
                .d(horizontalSpaceDeflate)
        // The hint's constraints are derived from the text field's own horizontalSpaceDeflate, so
        // both are bounded alike.
        val hintConstraints = MW.a(horizontalSpaceDeflate, 0, 0, 0, 0, 14)
        val textPlaceable =
            (measurables.firstOrNull { androidx.compose.ui.layout.a.a(it as a61) == "Hint" } as a61?)
                ?.d(hintConstraints)
        // containerHeight is never below minHeight. Otherwise it is the taller of the text field
        // and the hint, plus offset and bottomPadding, and it is used only to reduce the
        // supporting text's constraints.
        val containerHeight = max(
            minHeight,
            max(Pe2.d(textFieldPlaceable), Pe2.d(textPlaceable)) + offset + bottomPadding
        )

        val leadingWidth = Pe2.e(leadingPlaceable)
        val trailingWidth = Pe2.e(trailingPlaceable)
        val prefixWidth = Pe2.e(prefixPlaceable)
        val suffixWidth = Pe2.e(suffixPlaceable)
        val textFieldWidth = textFieldPlaceable.d
        val labelWidth = Pe2.e(labelPlaceable)
        val hintWidth = Pe2.e(textPlaceable)
        val affixWidth = prefixWidth + suffixWidth

        // The width is the largest of three values: text field plus affixes, hint plus affixes, or
        // the label alone. Leading and trailing are then added, and MW.j(constraints) is the
        // floor. For example, text field 200, affixes 20, label 150, and leading and trailing 24
        // each give 268.
        val width: Int =
            max(
                max(textFieldWidth + affixWidth, max(hintWidth + affixWidth, labelWidth)) + leadingWidth + trailingWidth,
                MW.j(constraints)
            )

        // The supporting text is measured in fieldConstraints reduced by containerHeight, and its
        // constraints are then derived with the final width.
        val supportingConstraints = MW.a(LH.G(0, -containerHeight, 1, fieldConstraints), 0, width, 0, 0, 9)
        val supportingPlaceable = supportingMeasurable?.d(supportingConstraints)
        val supportingPlaceableHeight = Pe2.d(supportingPlaceable)

        // The final height is recomputed by nC2.f from the value of every placeable, so it can
        // differ from containerHeight.
        val height: Int =
            nC2.f(
                textFieldPlaceable.e,
                Pe2.d(labelPlaceable),
                Pe2.d(leadingPlaceable),
                Pe2.d(trailingPlaceable),
                Pe2.d(prefixPlaceable),
                Pe2.d(suffixPlaceable),
                Pe2.d(textPlaceable),
                Pe2.d(supportingPlaceable),
                borderWidth,
                constraints,
                measureScope.a(),
                paddingValues
            )
        // The container covers everything except the supporting text.
        val remainingHeight = height - supportingPlaceableHeight

        // The container is measured last, from width and remainingHeight. The first and third
        // arguments to LH.a fall back to 0 when the value is Int.MAX_VALUE.
        val containerPlaceable =
            (measurables.first { androidx.compose.ui.layout.a.a(it as a61) == "Container" } as a61)
                .d(
                    LH.a(
                        if (width != Int.MAX_VALUE) width else 0,
                        width,
                        if (remainingHeight != Int.MAX_VALUE) remainingHeight else 0,
                        remainingHeight
                    )
                )

        // Ue2 receives every placeable along with this policy, topPadding and measureScope, and
        // f61.r takes it together with width and height as the result of d.
        return f61.r(
            measureScope,
            width,
            height,
            Ue2(
                labelPlaceable,
                width,
                height,
                textFieldPlaceable,
                textPlaceable,
                leadingPlaceable,
                trailingPlaceable,
                prefixPlaceable,
                suffixPlaceable,
                containerPlaceable,
                supportingPlaceable,
                this,
                topPadding,
                measureScope
            )
        )
    }

    override fun e(scope: kd1, measurables: List<*>, width: Int): Int =
        intrinsicHeight(scope, measurables, width, tY1.w)

    /**
     * Follows the width bookkeeping of d without measuring. remainingWidth starts at width and
     * loses each decoration's R(Int.MAX_VALUE), except when it is Int.MAX_VALUE, in which case it
     * stays unchanged.
     */
    fun intrinsicHeight(
        scope: kd1,
        measurables: List<*>,
        width: Int,
        intrinsicMeasure: (a61, Int) -> Int,
    ): Int {
        // Width left for the text once the decorations are taken off, unless unbounded.
        var remainingWidth = width
        val leadingMeasurable = measurables.firstOrNull { Pe2.c(it as a61) == "Leading" } as a61?
        val leadingHeight = if (leadingMeasurable != null) {
            val leadingWidth = leadingMeasurable.R(Int.MAX_VALUE)
            remainingWidth = if (width == Int.MAX_VALUE) width else width - leadingWidth
            // Leading and trailing are asked for their height at the full width. Label, prefix,
            // suffix, text field and hint use remainingWidth, and supporting uses width.
            intrinsicMeasure(leadingMeasurable, width)
        } else {
            0
        }
        val trailingMeasurable = measurables.firstOrNull { Pe2.c(it as a61) == "Trailing" } as a61?
        val trailingHeight = if (trailingMeasurable != null) {
            val trailingWidth = trailingMeasurable.R(Int.MAX_VALUE)
            if (remainingWidth != Int.MAX_VALUE) {
                remainingWidth -= trailingWidth
            }
            intrinsicMeasure(trailingMeasurable, width)
        } else {
            0
        }
        // The label is measured after leading and trailing are taken off but before prefix and
        // suffix, so its width still includes what prefix and suffix later take.
        val labelHeight = (measurables.firstOrNull { Pe2.c(it as a61) == "Label" } as a61?)
            ?.let { intrinsicMeasure(it, remainingWidth) } ?: 0
        val prefixMeasurable = measurables.firstOrNull { Pe2.c(it as a61) == "Prefix" } as a61?
        val prefixHeight = if (prefixMeasurable != null) {
            // Prefix and suffix are measured before their own width is taken off, so each sees
            // only the width left by the earlier decorations.
            val height = intrinsicMeasure(prefixMeasurable, remainingWidth)
            val prefixWidth = prefixMeasurable.R(Int.MAX_VALUE)
            if (remainingWidth != Int.MAX_VALUE) {
                remainingWidth -= prefixWidth
            }
            height
        } else {
            0
        }
        val suffixMeasurable = measurables.firstOrNull { Pe2.c(it as a61) == "Suffix" } as a61?
        val suffixHeight = if (suffixMeasurable != null) {
            val height = intrinsicMeasure(suffixMeasurable, remainingWidth)
            val suffixWidth = suffixMeasurable.R(Int.MAX_VALUE)
            if (remainingWidth != Int.MAX_VALUE) {
                remainingWidth -= suffixWidth
            }
            height
        } else {
            0
        }
        // As in d, first throws when there is no TextField child.
        val textFieldHeight =
            intrinsicMeasure(measurables.first { Pe2.c(it as a61) == "TextField" } as a61, remainingWidth)
        val hintHeight = (measurables.firstOrNull { Pe2.c(it as a61) == "Hint" } as a61?)
            ?.let { intrinsicMeasure(it, remainingWidth) } ?: 0
        val supportingHeight = (measurables.firstOrNull { Pe2.c(it as a61) == "Supporting" } as a61?)
            ?.let { intrinsicMeasure(it, width) } ?: 0
        // Passes Pe2.a where d passes its incoming constraints.
        return nC2.f(
            textFieldHeight,
            labelHeight,
            leadingHeight,
            trailingHeight,
            prefixHeight,
            suffixHeight,
            hintHeight,
            supportingHeight,
            borderWidth,
            Pe2.a,
            scope.a(),
            paddingValues
        )
    }

    companion object {

        /**
         * Follows the width formula of d: the widest of text field plus prefix and suffix, hint
         * plus prefix and suffix, or label, then leading and trailing added, with MW.j(Pe2.a) as
         * the floor. Every child is queried at the same height, and a missing TextField makes
         * first throw.
         */
        @JvmStatic
        fun intrinsicWidth(
            measurables: List<*>,
            height: Int,
            intrinsicMeasure: (a61, Int) -> Int,
        ): Int {
            val textFieldWidth =
                intrinsicMeasure(measurables.first { Pe2.c(it as a61) == "TextField" } as a61, height)
            val labelWidth = (measurables.firstOrNull { Pe2.c(it as a61) == "Label" } as a61?)
                ?.let { intrinsicMeasure(it, height) } ?: 0
            val trailingWidth = (measurables.firstOrNull { Pe2.c(it as a61) == "Trailing" } as a61?)
                ?.let { intrinsicMeasure(it, height) } ?: 0
            val prefixWidth = (measurables.firstOrNull { Pe2.c(it as a61) == "Prefix" } as a61?)
                ?.let { intrinsicMeasure(it, height) } ?: 0
            val suffixWidth = (measurables.firstOrNull { Pe2.c(it as a61) == "Suffix" } as a61?)
                ?.let { intrinsicMeasure(it, height) } ?: 0
            val leadingWidth = (measurables.firstOrNull { Pe2.c(it as a61) == "Leading" } as a61?)
                ?.let { intrinsicMeasure(it, height) } ?: 0
            val hintWidth = (measurables.firstOrNull { Pe2.c(it as a61) == "Hint" } as a61?)
                ?.let { intrinsicMeasure(it, height) } ?: 0
            val affixWidth = prefixWidth + suffixWidth
            return max(
                max(
                    textFieldWidth + affixWidth,
                    max(
                        hintWidth + affixWidth,
                        labelWidth
                    )
                ) + leadingWidth + trailingWidth,
                MW.j(Pe2.a)
            )
        }
    }
}
