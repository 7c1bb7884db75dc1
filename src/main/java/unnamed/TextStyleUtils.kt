/*
 * Combines text styles and interpolates packed text units. mergeTextStyle compares each given
 * value with the parent, treating null and the Unspecified sentinels as not given, and returns the
 * parent object itself when nothing would change. Otherwise it resolves a color style from brush,
 * color and alpha, and then takes each field from the argument or from the parent.
 * selectByFraction is the step fallback lerpUnit uses when it cannot interpolate, so values switch
 * at the halfway point.
 */
package unnamed

object TextStyleUtils {

    const val ZeroIndex = 0
    val DefaultFontSize = 14.sp2
    val ZeroSize = 0.sp2
    val DefaultColor = Color2.Transparent
    val DefaultDarkColor = Color2.Black

    /**
     * Returns [parent] itself when none of the given values would change it; otherwise builds a
     * new style in which every given value overrides the matching value of [parent].
     */
    fun mergeTextStyle(
        parent: TextStyleSpec,
        color: Long,
        painterEffect: PaintBrush?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeightValue?,
        fontStyle: FontStyleValue?,
        fontSynthesis: FontSynthesisValue?,
        fontFamily: FontFamilyValue?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShiftValue?,
        textGeometricTransform: GeometricTransform?,
        localeList: LocaleListValue?,
        background: Long,
        textDecoration: DecorationValue?,
        shadow: ShadowValue?,
        platformStyle: PlatformStyleValue?,
        drawStyle: DrawStyleValue?
    ): TextStyleSpec {
        // The parent is reused only if no field differs. The brush check compares painterEffect
        // with the parent's brush even when painterEffect is null, so a parent with a brush and a
        // call without one counts as a change. fontFamily is compared by identity, so an equal but
        // separate instance also counts. For example, all arguments null or unspecified with a
        // parent that has no brush returns the parent.
        val shouldReturn = !(
            (!isUnspecified(fontSize) && !FontUnit.same(fontSize, parent.fontSize)) ||
                (painterEffect == null && color != Color2.Unspecified && !Color2.same(color, parent.colorStyle.color)) ||
                (fontStyle != null && fontStyle != parent.fontStyle) ||
                (fontWeight != null && fontWeight != parent.fontWeight) ||
                (fontFamily != null && fontFamily !== parent.fontFamily) ||
                (!isUnspecified(letterSpacing) && !FontUnit.same(letterSpacing, parent.letterSpacing)) ||
                (textDecoration != null && textDecoration != parent.textDecoration) ||
                painterEffect != parent.colorStyle.brush ||
                (painterEffect != null && alpha != parent.colorStyle.alpha) ||
                (fontSynthesis != null && fontSynthesis != parent.fontSynthesis) ||
                (fontFeatureSettings != null && fontFeatureSettings != parent.fontFeatureSettings) ||
                (baselineShift != null && baselineShift != parent.baselineShift)
            ) &&
                (textGeometricTransform == null || textGeometricTransform == parent.textGeometricTransform) &&
                (localeList == null || localeList == parent.localeList) &&
                (background == Color2.Unspecified || Color2.same(background, parent.background)) &&
                (shadow == null || shadow == parent.shadow) &&
                (platformStyle == null || platformStyle == parent.platformStyle) &&
                (drawStyle == null || drawStyle == parent.drawStyle)

        if (shouldReturn) return parent

        // A brush wins over color and is given alpha, and a specified color becomes a solid color.
        // With neither, EmptyBrush signals that the parent's color style should be kept.
        val color_brush: ColorStyle = if (painterEffect != null) {
            painterEffect.toPaint(alpha)
        } else if (color != Color2.Unspecified) {
            SolidColor2(color)
        } else {
            EmptyBrush
        }
        val parent_brush = parent.colorStyle
        // When both styles are ShaderBrushAlpha, the new shader is kept but a NaN alpha falls back
        // to the parent's, so NaN over a parent alpha of 0.5 gives 0.5. If only the parent is one,
        // the parent's style is kept even when a solid color was given.
        val newStyle =
            if (color_brush is ShaderBrushAlpha && parent_brush is ShaderBrushAlpha) {
                ShaderBrushAlpha(
                    color_brush.shaderBrush,
                    if (color_brush.alpha.isNaN()) parent_brush.alpha else color_brush.alpha
                )
            } else if (color_brush is ShaderBrushAlpha) {
                color_brush
            } else if (parent_brush is ShaderBrushAlpha) {
                parent_brush
            } else if (color_brush == EmptyBrush) {
                parent_brush
            } else {
                color_brush
            }

        // Units and background fall back to the parent when unspecified; the nullable fields fall
        // back through the elvis operator.
        return TextStyleSpec(
            newStyle,
            if (!isUnspecified(fontSize)) fontSize else parent.fontSize,
            fontWeight ?: parent.fontWeight,
            fontStyle ?: parent.fontStyle,
            fontSynthesis ?: parent.fontSynthesis,
            fontFamily ?: parent.fontFamily,
            fontFeatureSettings ?: parent.fontFeatureSettings,
            if (!isUnspecified(letterSpacing)) letterSpacing else parent.letterSpacing,
            baselineShift ?: parent.baselineShift,
            textGeometricTransform ?: parent.textGeometricTransform,
            localeList ?: parent.localeList,
            if (background == Color2.Unspecified) parent.background else background,
            textDecoration ?: parent.textDecoration,
            shadow ?: parent.shadow,
            parent.platformStyle ?: platformStyle,
            drawStyle ?: parent.drawStyle
        )
    }

    /**
     * Returns a for fractions below 0.5 and b otherwise, so 0.5 itself gives b, and so does NaN,
     * because the comparison is false.
     */
    fun <T> selectByFraction(fraction: Float, a: T, b: T): T {
        return if (fraction < 0.5f) {
            a
        } else {
            b
        }
    }

    fun lerpUnit(start: Long, stop: Long, fraction: Float): Long {
        if (!isUnspecified(start) && !isUnspecified(stop)) {
            require(!isUnspecified(start) && !isUnspecified(stop)) {
                "Cannot perform operation for Unspecified type."
            }
            // Units of different types throw IllegalArgumentException with a message naming both
            // types; only matching types reach the interpolation.
            require(FontUnitType.same(FontUnit.typeOf(start), FontUnit.typeOf(stop))) {
                "Cannot perform operation for " + FontUnitType.describe(FontUnit.typeOf(start)) +
                    " and " + FontUnitType.describe(FontUnit.typeOf(stop))
            }
            // Interpolates the values and keeps the unit type bits of the start value.
            return textUnitOf(lerp(FontUnit.valueOf(start), FontUnit.valueOf(stop), fraction), 0xff00000000L and start)
        }
        // If either unit is unspecified there is nothing to interpolate, so the packed start is
        // returned below fraction 0.5 and the packed stop from 0.5 up; for example, 0.3 gives
        // start.
        return selectByFraction(fraction, FontUnit(start), FontUnit(stop)).packedValue
    }
}
