/*
 * Two theme resolvers chosen by kind, LIGHT for 0 and DARK for 1, each giving a ripple alpha set
 * and a color inside the caller's composition. Every branch opens a replace group with its own key
 * and closes it before returning, so the composer sees balanced groups that differ per branch.
 * Kind 0 works from ColorValue.DEFAULT alone. Kind 1 reads a shared palette and the color supplied
 * by the Locals.COLOR composition local.
 */
package unnamed;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.Composer;

public final class LocalTheme implements ThemeResolver {
    public static final LocalTheme LIGHT = new LocalTheme(0);
    public static final LocalTheme DARK = new LocalTheme(1);
    public final int kind;

    public LocalTheme(int i) {
        this.kind = i;
    }

    @Override // unnamed.ThemeResolver
    public final RippleAlpha resolveColors(Composer composer) {
        switch (this.kind) {
            case 0:
                composer.startReplaceGroup(-1629816343);
                // Picks the light-color alpha set when the default color's luminance is above 0.5,
                // else the dark-color set; a luminance of exactly 0.5 takes the dark set.
                RippleAlpha palette = ColorValue.luminance(ColorValue.DEFAULT) > 0.5d ? Palettes.forLightColor : Palettes.forDarkColor;
                composer.endReplaceGroup();
                return palette;
            default:
                composer.startReplaceGroup(1285764247);
                RippleAlpha palette2 = BorderUtil.palette;
                composer.endReplaceGroup();
                return palette2;
        }
    }

    @Override // unnamed.ThemeResolver
    public final long resolveColor(Composer composer) {
        switch (this.kind) {
            case 0:
                composer.startReplaceGroup(2042140174);
                long j = ColorValue.DEFAULT;
                ColorValue.luminance(j);
                composer.endReplaceGroup();
                return j;
            default:
                composer.startReplaceGroup(-2059468846);
                // Consuming the composition local makes this caller recompose when a different
                // color is provided above it.
                long color = composer.consume(Locals.COLOR).value;
                composer.endReplaceGroup();
                return color;
        }
    }
}
