package unnamed

/**
 * Holds the default zero values for paragraph style fields and provides
 * the function that operates on the style fields.
 */
internal object StyleUtils {

    internal val defaultFlags = 0
    internal val defaultTextUnit = TextUnitValue.Unspecified

    /** Creates a new paragraph style with the provided fields replacing
     * the original values unless they are null or unspecified; returns the
     * original style when nothing would change.
     */
    fun copyWith(
        style: ParagraphStyle2,
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        textIndent: ParagraphIndent?,
        platformStyle: PlatformStyleOptions?,
        lineHeightStyle: LineHeightOptions?,
        lineBreak: Int,
        hyphens: Int,
        textMotion: TextMotionOptions?
    ): ParagraphStyle2 {

        // Check if the result will have different values than the original style.
        if ((TextAlignValue.isSame(textAlign, Int.MIN_VALUE) || TextAlignValue.isSame(textAlign, style.textAlign)) &&
            (TextUnitUtils.isUnspecified(lineHeight) || TextUnitValue.isSame(lineHeight, style.lineHeight)) &&
            (textIndent == null || textIndent == style.textIndent) &&
            (TextDirectionValue.isSame(textDirection, Int.MIN_VALUE) || TextDirectionValue.isSame(textDirection, style.textDirection)) &&
            (platformStyle == null || platformStyle == style.platformStyle) &&
            (lineHeightStyle == null || lineHeightStyle == style.lineHeightStyle) &&
            (lineBreak == 0 || lineBreak == style.lineBreak) &&
            (HyphensValue.isSame(hyphens, Int.MIN_VALUE) || HyphensValue.isSame(hyphens, style.hyphens)) &&
            (textMotion == null || textMotion == style.textMotion)
        ) {
            // Every argument is either its "keep" marker or already equal to the current value, so
            // the original instance is returned and no new style is allocated.
            return style
        }

        // Each field falls back to the original when its argument is the "keep" marker:
        // Int.MIN_VALUE for alignment, direction and hyphens, 0 for lineBreak, an unspecified unit
        // for lineHeight, null for the object fields.
        return ParagraphStyle2(
            textAlign = if (TextAlignValue.isSame(textAlign, Int.MIN_VALUE)) style.textAlign else textAlign,
            textDirection = if (TextDirectionValue.isSame(textDirection, Int.MIN_VALUE)) style.textDirection else textDirection,
            lineHeight = if (TextUnitUtils.isUnspecified(lineHeight)) style.lineHeight else lineHeight,
            textIndent = textIndent ?: style.textIndent,
            platformStyle = platformStyle ?: style.platformStyle,
            lineHeightStyle = lineHeightStyle ?: style.lineHeightStyle,
            lineBreak = if (lineBreak == 0) style.lineBreak else lineBreak,
            hyphens = if (HyphensValue.isSame(hyphens, Int.MIN_VALUE)) style.hyphens else hyphens,
            textMotion = textMotion ?: style.textMotion
        )
    }
}
