/*
 * Holds fifteen text styles in five roles (display, headline, title, body and label), each at
 * large, medium and small sizes, all taken from TypographyDefaults at construction. Equality,
 * hashing and the string form cover every style, so two instances compare equal when each pair of
 * corresponding styles is equal.
 */
package unnamed

class Typography {
    /**
     * Each field is read once from TypographyDefaults when the instance is built and cannot be
     * reassigned afterwards.
     */
    val displayLarge: ScreenConfig = TypographyDefaults.displayLarge
    val displayMedium: ScreenConfig = TypographyDefaults.displayMedium
    val displaySmall: ScreenConfig = TypographyDefaults.displaySmall

    val headlineLarge: ScreenConfig = TypographyDefaults.headlineLarge
    val headlineMedium: ScreenConfig = TypographyDefaults.headlineMedium
    val headlineSmall: ScreenConfig = TypographyDefaults.headlineSmall

    val titleLarge: ScreenConfig = TypographyDefaults.titleLarge
    val titleMedium: ScreenConfig = TypographyDefaults.titleMedium
    val titleSmall: ScreenConfig = TypographyDefaults.titleSmall

    val bodyLarge: ScreenConfig = TypographyDefaults.bodyLarge
    val bodyMedium: ScreenConfig = TypographyDefaults.bodyMedium
    val bodySmall: ScreenConfig = TypographyDefaults.bodySmall

    val labelLarge: ScreenConfig = TypographyDefaults.labelLarge
    val labelMedium: ScreenConfig = TypographyDefaults.labelMedium
    val labelSmall: ScreenConfig = TypographyDefaults.labelSmall

    /**
     * Compares the styles in declaration order and returns false at the first mismatch, so the
     * cost depends on how early two instances differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        return true
    }

    /**
     * Folds the hashes in the same order that equals checks them, multiplying the running result
     * by 31 before adding each next hash. For two styles with hashes 2 and 3, the result would be
     * 31*2+3=65. Overflow wraps silently, as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        return result
    }

    /**
     * Lists all fifteen styles by name in declaration order, grouped by role across the
     * concatenated pieces.
     */
    override fun toString(): String {
        return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, " +
            "headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, " +
            "titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, " +
            "bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
            "labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall)"
    }
}
