/*
 * Immutable set of paragraph layout attributes with validation, merging and value equality.
 * Construction rejects a negative line height. merge combines this style with another through
 * StyleUtils.copyWith. equals, hashCode and toString all cover the same nine fields.
 */
package unnamed

class ParagraphStyle constructor(
    val textAlign: TextAlign,
    val textDirection: TextDirection,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak,
    val hyphens: Hyphens,
    val textMotion: TextMotion?
) {

    init {
        if (lineHeight != TextUnit.Unspecified) {
            // The negated >= makes NaN fail as well, while an Unspecified height skips the check
            // entirely. For example, a line height of -2 sp throws with the message lineHeight
            // can't be negative (-2.0).
            if (!(lineHeight.value >= 0.0f)) {
                val message = "lineHeight can't be negative (${lineHeight.value})"
                throw IllegalStateException(message.toString())
            }
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null other returns this same instance, with no copy made.
        if (other == null) return this
        return StyleUtils.copyWith(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false
        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same nine fields that equals compares, in the same order, using 0 for null
        // optional fields, so equal styles always produce equal hashes.
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(textAlign=" + textAlign + ", textDirection=" + textDirection + ", lineHeight=" + lineHeight +
            ", textIndent=" + textIndent + ", platformStyle=" + platformStyle + ", lineHeightStyle=" + lineHeightStyle +
            ", lineBreak=" + lineBreak + ", hyphens=" + hyphens + ", textMotion=" + textMotion + ")"
    }
}
