/*
 * Immutable text style that splits its settings between a span style and a paragraph style, with
 * an optional platform style holding the platform parts of both. Instances come from the two
 * parts, from a color alone, or from copy, copyPartial and merge. copyPartial and merge hand back
 * this same instance when nothing changes, and copy always builds a new one. The color getter and
 * toString read through to the parts, and defaultScreenConfig is the all-unset baseline that merge
 * ignores.
 */
package unnamed

/**
 * Text style made of a span style, a paragraph style and an optional platform style.
 */
class ScreenConfig(
    val spanStyle: TextStyle,

    val paragraphStyle: ParagraphStyle2,

    /**
     * Platform specific span and paragraph attributes.
     */
    val platformStyle: PlatformTextStyle?
) {
    /**
     * Derives the platform style from the two parts: it stays null only when both parts lack one;
     * otherwise both halves are combined, even when one of them is null.
     */
    constructor(spanStyle: TextStyle, paragraphStyle: ParagraphStyle2) : this(
        spanStyle = spanStyle,
        paragraphStyle = paragraphStyle,
        platformStyle = if (spanStyle.platformStyle == null && paragraphStyle.platformStyle == null) {
            null
        } else {
            PlatformTextStyle(spanStyle.platformStyle, paragraphStyle.platformStyle)
        }
    )

    /**
     * Builds a style that sets only the color, filling every other slot with TextUnit.Unspecified,
     * Color2.Unspecified, Int.MIN_VALUE, 0 or null; defaultScreenConfig is built by this
     * constructor.
     */
    constructor(
        color: Long = Color2.Unspecified
    ) : this(
        TextStyle(
            color, TextUnit.Unspecified, null, null, null, null, null, TextUnit.Unspecified,
            null, null, null, Color2.Unspecified, null, null, null, null
        ),
        ParagraphStyle2(
            Int.MIN_VALUE, Int.MIN_VALUE, TextUnit.Unspecified, null, null, null, 0, Int.MIN_VALUE, null
        ),
        null
    )

    /**
     * The text color.
     *
     */
    val color: Long
        get() = spanStyle.colorStyle.color

    /**
     * Creates a copy with the given parts replaced; parts left out keep their current values.
     */
    fun copy(
        color: Long = this.color,
        fontSize: Long = spanStyle.fontSize,
        fontWeight: FontWeight? = spanStyle.fontWeight,
        fontFamily: FontFamily? = spanStyle.fontFamily,
        letterSpacing: Long = spanStyle.letterSpacing,
        textDecoration: TextDecoration? = spanStyle.textDecoration,
        textAlign: Int = paragraphStyle.textAlign,
        lineHeight: Long = paragraphStyle.lineHeight,
        platformStyle: PlatformTextStyle? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = paragraphStyle.lineHeightStyle,
    ): ScreenConfig {
        // Color choice: a color equal to the current one keeps the existing colorStyle object, any
        // other specified color becomes a SolidColor, and Color2.Unspecified becomes
        // UnspecifiedColorStyle, so copy(color = Color2.Unspecified) on a red style clears the
        // color.
        val newSpanStyle = TextStyle(
            color = if (Color2.areEqual(color, this.color)) {
                spanStyle.colorStyle
            } else if (color != Color2.Unspecified) {
                SolidColor(color)
            } else {
                UnspecifiedColorStyle
            },
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = spanStyle.fontStyle,
            fontSynthesis = spanStyle.fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = spanStyle.fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = spanStyle.baselineShift,
            textGeometricTransform = spanStyle.textGeometricTransform,
            localeList = spanStyle.localeList,
            background = spanStyle.background,
            textDecoration = textDecoration,
            shadow = spanStyle.shadow,
            platformStyle = platformStyle?.spanStyle,
            drawStyle = spanStyle.drawStyle,
        )
        // Paragraph fields that copy does not expose, such as textDirection, lineBreak and
        // hyphens, are carried over from the current paragraph style.
        val newParagraphStyle = ParagraphStyle2(
            textAlign = textAlign,
            textDirection = paragraphStyle.textDirection,
            lineHeight = lineHeight,
            textIndent = paragraphStyle.textIndent,
            platformStyle = platformStyle?.paragraphStyle,
            lineHeightStyle = lineHeightStyle,
            lineBreak = paragraphStyle.lineBreak,
            hyphens = paragraphStyle.hyphens,
            textMotion = paragraphStyle.textMotion,
        )
        // The full platformStyle is stored as given, while its span and paragraph halves went into
        // the new parts, keeping all three in step; passing null drops platform settings from both
        // parts.
        return ScreenConfig(newSpanStyle, newParagraphStyle, platformStyle)
    }

    /**
     * Merges the given values over this style; returns this style when nothing changed.
     */
    fun copyPartial(
        color: Long,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: Int = Int.MIN_VALUE,
        lineHeight: Long = TextUnit.Unspecified,
    ): ScreenConfig {
        // Slots that copyPartial does not accept are passed as null, Float.NaN, Color2.Unspecified
        // or Int.MIN_VALUE.
        val newSpanStyle = spanStyle.fastMergeSpan(
            color, null, Float.NaN, fontSize, fontWeight, fontStyle, null, fontFamily, null,
            letterSpacing, null, null, null, Color2.Unspecified, textDecoration, null, null, null
        )
        val newParagraphStyle = paragraphStyle.fastMergeParagraph(
            textAlign, Int.MIN_VALUE, lineHeight, null, null, null, 0, Int.MIN_VALUE, null
        )
        // The test compares references, so this is returned only when both merge calls hand back
        // the very objects this style already holds; equal but distinct results still make a new
        // instance.
        return if ((this.spanStyle !== newSpanStyle) || (this.paragraphStyle !== newParagraphStyle))
            // The two-part constructor rebuilds platformStyle from the merged parts instead of
            // reusing this style's platformStyle.
            ScreenConfig(newSpanStyle, newParagraphStyle)
        else
            this
    }

    /**
     * Returns true if this style and [other] have equal paragraph styles and span styles
     * whose [TextStyle.equalsTextFields] holds.
     */
    fun hasSameLayoutAs(other: ScreenConfig): Boolean {
        // Identity returns early; otherwise paragraph styles use full equality, span styles are
        // compared through equalsTextFields, and platformStyle is not compared at all.
        return this === other ||
                (this.paragraphStyle == other.paragraphStyle &&
                        this.spanStyle.equalsTextFields(other.spanStyle))
    }

    /**
     * Returns a new text style that is a combination of this style and the given [other] style.
     *
     * If the given text style is null or the default one, returns this text style.
     */
    fun merge(other: ScreenConfig?): ScreenConfig {
        // nothing to do
        if (other == null || (other == defaultScreenConfig)) {
            // The check uses equals, so any style equal to defaultScreenConfig in all three parts
            // is skipped, not only that one instance.
            return this
        }

        // The other style's parts are merged over this style's parts one by one, and the two-part
        // constructor then derives the platform style from the merged results.
        return ScreenConfig(
            spanStyle = this.spanStyle.merge(other.spanStyle),
            paragraphStyle = this.paragraphStyle.merge(other.paragraphStyle)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenConfig) return false

        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Hashes the same three parts that equals compares, with a null platformStyle counting as 0.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the span fields and then the paragraph fields, reading color, brush and alpha from the
     * span's colorStyle; the label says TextStyle.
     */
    override fun toString(): String {
        return "TextStyle(" +
                "color=${Color2.toStringOf(color)}, " +
                "brush=${spanStyle.colorStyle.brush}, " +
                "alpha=${spanStyle.colorStyle.alpha}, " +
                "fontSize=${TextUnit.toStringOf(spanStyle.fontSize)}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${TextUnit.toStringOf(spanStyle.letterSpacing)}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${Color2.toStringOf(spanStyle.background)}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "drawStyle=${spanStyle.drawStyle}, " +
                "textAlign=${TextAlign.toStringOf(paragraphStyle.textAlign)}, " +
                "textDirection=${TextDirection.toStringOf(paragraphStyle.textDirection)}, " +
                "lineHeight=${TextUnit.toStringOf(paragraphStyle.lineHeight)}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=${platformStyle}, " +
                "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                "lineBreak=${LineBreak.toStringOf(paragraphStyle.lineBreak)}, " +
                "hyphens=${Hyphens.toStringOf(paragraphStyle.hyphens)}, " +
                "textMotion=${paragraphStyle.textMotion}" +
                ")"
    }

    companion object {
        /**
         * Built by the color-only constructor with Color2.Unspecified, so no part is set; merge
         * ignores any argument equal to it.
         */
        val defaultScreenConfig = ScreenConfig()
    }
}
