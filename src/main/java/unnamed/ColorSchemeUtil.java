/*
 * Maps a color to its matching content color, using the theme colors the composer supplies for
 * localThemeDefaults. When no theme slot matches, it falls back to the ambient content color.
 */
package unnamed;

public abstract class ColorSchemeUtil {

    public static final LocalKey localThemeDefaults;

    /**
     * Compares color against the theme slots in a fixed order and uses the pairing of the first
     * match. primary and primaryVariant give onPrimary, and secondary and secondaryVariant give
     * onSecondary. background, surface and error each give their own on-color. For example, a
     * color equal to surface returns onSurface.
     */
    public static final long resolveColor(long color, Composer composer) {
        long resolved;
        ThemeColors colors = (ThemeColors) composer.consume(localThemeDefaults);
        if (ColorValue.sameValue(color, ((ColorValue) colors.primary.getValue()).value)) {
            resolved = ((ColorValue) colors.onPrimary.getValue()).value;
        } else if (ColorValue.sameValue(color, ((ColorValue) colors.primaryVariant.getValue()).value)) {
            resolved = ((ColorValue) colors.onPrimary.getValue()).value;
        } else if (ColorValue.sameValue(color, ((ColorValue) colors.secondary.getValue()).value)) {
            resolved = ((ColorValue) colors.onSecondary.getValue()).value;
        } else if (ColorValue.sameValue(color, ((ColorValue) colors.secondaryVariant.getValue()).value)) {
            resolved = ((ColorValue) colors.onSecondary.getValue()).value;
        } else if (ColorValue.sameValue(color, ((ColorValue) colors.background.getValue()).value)) {
            resolved = ((ColorValue) colors.onBackground.getValue()).value;
        } else if (ColorValue.sameValue(color, ((ColorValue) colors.surface.getValue()).value)) {
            resolved = ((ColorValue) colors.onSurface.getValue()).value;
        } else {
            resolved = ColorValue.sameValue(color, ((ColorValue) colors.error.getValue()).value)
                            ? ((ColorValue) colors.onError.getValue()).value
                            : ColorValue.UNSPECIFIED;
        }
        // UNSPECIFIED reaches this point in two cases: no slot matched, or the matched on-color is
        // itself UNSPECIFIED. Either way, the ContentColorLocal value is used instead.
        if (resolved == ColorValue.UNSPECIFIED)
            resolved = ((ColorValue) composer.consume(ContentColorLocal.LOCAL)).value;
        return resolved;
    }

    static {
        DefaultFactories factory = DefaultFactories.COLORS;
        localThemeDefaults = new LocalKey(factory);
    }
}
