/*
 * Holds shared button padding and size constants, and builds button colors once per color scheme.
 */
package unnamed;

public abstract class ButtonDefaults
{
    public static final PaddingValues buttonPadding;
    public static final PaddingValues iconPadding;
    public static final float BUTTON_FIXED_HEIGHT;
    public static final float ICON_SIZE;
    
    static {
        float n = 24;
        float n2 = 8;
        buttonPadding = new PaddingValues(n, n2, n, n2);
        float n3 = 12;
        iconPadding = new PaddingValues(n3, n2, n3, n2);
        BUTTON_FIXED_HEIGHT = 58;
        ICON_SIZE = 40;
    }
    
    public static ButtonColors buttonColors(final ColorScheme colorScheme) {
        ButtonColors cachedButtonColors;
        // The first call for a scheme stores the result on that scheme. Later calls return the
        // same object until cachedButtonColors is set back to null.
        if ((cachedButtonColors = colorScheme.cachedButtonColors) == null) {
            final long transparent = Color2.Transparent;
            // The first and third colors are transparent. The fourth is the scheme color at 38%
            // alpha.
            cachedButtonColors = new ButtonColors(transparent, PaletteDefaults.colorOf(colorScheme, 26), transparent, Color2.withAlpha(0.38f, PaletteDefaults.colorOf(colorScheme, 18)));
            colorScheme.cachedButtonColors = cachedButtonColors;
        }
        return cachedButtonColors;
    }
}
