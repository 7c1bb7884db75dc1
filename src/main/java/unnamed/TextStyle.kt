/*
 * An immutable text style that holds a color style, font, spacing, locale, background, decoration,
 * shadow and drawing settings. Three constructors fill it. One takes the color style as given, and
 * two turn a Long color into SolidColor or EmptyBrush. Equality is split into two groups of
 * fields, equalsTextFields and equalsPaintAndEffects, and equals requires both; hashCode folds in
 * every field. merge gives this style and another style's values to mergeStyles, and toString
 * prints the fields under the label SpanStyle.
 */
package unnamed

class TextStyle {

    /**
     * Stores every argument as passed, including the color style; the 16-argument Long-color
     * constructor delegates here.
     */
    constructor(
        colorStyle: FrameTiming,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        geometricTransform: GeometricTransform?,
        localeList: LocaleList2?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        platformStyle: SpanStyle?,
        drawStyle: DrawStyle?,
    ) {
        this.colorStyle = colorStyle
        this.fontSize = fontSize
        this.fontWeight = fontWeight
        this.fontStyle = fontStyle
        this.fontSynthesis = fontSynthesis
        this.fontFamily = fontFamily
        this.fontFeatureSettings = fontFeatureSettings
        this.letterSpacing = letterSpacing
        this.baselineShift = baselineShift
        this.geometricTransform = geometricTransform
        this.localeList = localeList
        this.background = background
        this.textDecoration = textDecoration
        this.shadow = shadow
        this.platformStyle = platformStyle
        this.drawStyle = drawStyle
    }

    /**
     * Every parameter has a default, so callers name only what they set. platformStyle and
     * drawStyle cannot be passed and are always null.
     */
    constructor(
        color: Long = Color.Unspecified,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnit.Unspecified,
        baselineShift: BaselineShift? = null,
        geometricTransform: GeometricTransform? = null,
        localeList: LocaleList2? = null,
        background: Long = Color.Unspecified,
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null,
    ) {
        // For example, leaving color at Color.Unspecified stores EmptyBrush, while any other value
        // is wrapped in SolidColor.
        this.colorStyle = if (color != Color.Unspecified) SolidColor(color) else EmptyBrush
        this.fontSize = fontSize
        this.fontWeight = fontWeight
        this.fontStyle = fontStyle
        this.fontSynthesis = fontSynthesis
        this.fontFamily = fontFamily
        this.fontFeatureSettings = fontFeatureSettings
        this.letterSpacing = letterSpacing
        this.baselineShift = baselineShift
        this.geometricTransform = geometricTransform
        this.localeList = localeList
        this.background = background
        this.textDecoration = textDecoration
        this.shadow = shadow
        this.platformStyle = null
        this.drawStyle = null
    }

    /**
     * Applies the same color-to-brush rule but also accepts platformStyle and drawStyle, then
     * passes everything to the first constructor.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        geometricTransform: GeometricTransform?,
        localeList: LocaleList2?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        platformStyle: SpanStyle?,
        drawStyle: DrawStyle?,
    ) : this(
        if (color != Color.Unspecified) SolidColor(color) else EmptyBrush,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        geometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle,
    )

    /**
     * Checks the size, font, spacing, shift, transform, locale, background and platformStyle
     * fields, and returns false at the first mismatch. colorStyle, textDecoration, shadow and
     * drawStyle are left to equalsPaintAndEffects.
     */
    fun equalsTextFields(other: TextStyle): Boolean {
        if (this === other) return true

        // fontSize, letterSpacing and background are Long-encoded, so they are compared through
        // TextUnit.equalsRaw and Color.compareRaw rather than ==.
        if (!TextUnit.equalsRaw(this.fontSize, other.fontSize)) return false
        if (this.fontWeight != other.fontWeight) return false
        if (this.fontStyle != other.fontStyle) return false
        if (this.fontSynthesis != other.fontSynthesis) return false
        if (this.fontFamily != other.fontFamily) return false
        if (this.fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnit.equalsRaw(this.letterSpacing, other.letterSpacing)) return false
        if (this.baselineShift != other.baselineShift) return false
        if (this.geometricTransform != other.geometricTransform) return false
        if (this.localeList != other.localeList) return false
        if (!Color.compareRaw(this.background, other.background)) return false
        if (this.platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Covers the four fields that equalsTextFields skips, each with ==; unlike equalsTextFields,
     * it has no identity shortcut.
     */
    fun equalsPaintAndEffects(other: TextStyle): Boolean {
        if (this.colorStyle != other.colorStyle) return false
        if (this.textDecoration != other.textDecoration) return false
        if (this.shadow != other.shadow) return false
        if (this.drawStyle != other.drawStyle) return false

        return true
    }

    /**
     * A null other returns this same instance. Otherwise other's color style is split into
     * timestampNanos, origin and alpha and passed to mergeStyles with this and all of other's
     * remaining fields. How the two sets of values are combined is decided in mergeStyles.
     */
    fun merge(other: TextStyle?): TextStyle {
        if (other == null) return this
        val otherColorStyle = other.colorStyle
        return mergeStyles(
            this,
            otherColorStyle.timestampNanos,
            otherColorStyle.origin,
            otherColorStyle.alpha,
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.geometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle,
        )
    }

    /**
     * Equal only when both field groups match, so every stored field takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        return equalsTextFields(other) && equalsPaintAndEffects(other)
    }

    /**
     * Multiplies by 31 and adds each field in turn, with colorStyle entered through its
     * timestampNanos, origin and alpha. Null fields contribute 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = colorStyle.timestampNanos.hashCode()
        result = 31 * result + colorStyle.origin.hashCode()
        result = 31 * result + colorStyle.alpha.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + fontFamily.hashCode()
        result = 31 * result + fontFeatureSettings.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + baselineShift.hashCode()
        result = 31 * result + geometricTransform.hashCode()
        result = 31 * result + localeList.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + textDecoration.hashCode()
        result = 31 * result + shadow.hashCode()
        result = 31 * result + platformStyle.hashCode()
        result = 31 * result + drawStyle.hashCode()
        return result
    }

    /**
     * colorStyle is printed as color, brush and alpha. color and background go through
     * Color.format, and fontSize and letterSpacing through TextUnit.format.
     */
    override fun toString(): String {
        return "SpanStyle(" +
                "color=${Color.format(colorStyle.timestampNanos)}, " +
                "brush=${colorStyle.origin}, " +
                "alpha=${colorStyle.alpha}, " +
                "fontSize=${TextUnit.format(fontSize)}, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=${TextUnit.format(letterSpacing)}, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$geometricTransform, " +
                "localeList=$localeList, " +
                "background=${Color.format(background)}, " +
                "textDecoration=$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=$platformStyle, " +
                "drawStyle=$drawStyle" +
                ")"
    }

    /**
     * Set from the constructor's brush argument or derived from a Long color; Color.Unspecified
     * becomes EmptyBrush.
     */
    val colorStyle: FrameTiming
    /**
     * Long-encoded, like letterSpacing; the defaulted constructor uses TextUnit.Unspecified.
     */
    val fontSize: Long
    /**
     * This and the other nullable fields default to null in the defaulted constructor.
     */
    val fontWeight: FontWeight?
    val fontStyle: FontStyle?
    val fontSynthesis: FontSynthesis?
    val fontFamily: FontFamily?
    val fontFeatureSettings: String?
    val letterSpacing: Long

    val baselineShift: BaselineShift?
    val geometricTransform: GeometricTransform?
    val localeList: LocaleList2?
    val background: Long
    /**
     * Compared in equalsPaintAndEffects rather than equalsTextFields.
     */
    val textDecoration: TextDecoration?
    val shadow: Shadow?
    val drawStyle: DrawStyle?

    val platformStyle: SpanStyle?
}
