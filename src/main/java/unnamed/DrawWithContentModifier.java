/*
 * Composable modifier step. It reads a color from LocalColorState and remembers a
 * ColorFilterLambda keyed on that color, the provider and the enabled flag. It then applies that
 * lambda to the incoming Modifier through a draw helper, inside two nested replaceable groups.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawWithContentModifier extends LambdaBase implements TriFunction {

    public final Function0 provider;
    public final boolean enabled;

    public DrawWithContentModifier(final Function0 provider, final boolean enabled) {
        super(3);
        this.provider = provider;
        this.enabled = enabled;
    }

    @Override
    public final Object apply(final Object modifier, final Object composer, final Object changed) {
        Modifier result = (Modifier) modifier;
        ((Number)changed).intValue();
        ((Composer)composer).startReplaceableGroup(-196777734);
        long color = ((ColorState)((Composer)composer).consume(LocalColorState.LOCAL)).value;
        ((Composer)composer).startReplaceableGroup(442417347);
        // The non-short-circuit | makes every changed() call run on each pass, so all three keys
        // are recorded. If any of them changed, or nothing is remembered yet (EMPTY), a new lambda
        // is built. Otherwise the cached one is reused.
        boolean invalid = (((Composer)composer).changed(color)) | (((Composer)composer).changedInstance(this.provider)) | (((Composer)composer).changed(this.enabled));
        Object remembered = ((Composer)composer).rememberedValue();
        if(invalid || remembered == ComposerKeys.EMPTY) {
            remembered = new ColorFilterLambda(color, this.provider, this.enabled);
            ((Composer)composer).updateRememberedValue(remembered);
        }

        ((Composer)composer).endReplaceableGroup(false);
        // This runs after the inner group closes and before the outer one does, which keeps the
        // two start/end pairs nested.
        result = androidx.compose.ui.draw.a.b(((Modifier)modifier), ((Function1)remembered));
        ((Composer)composer).endReplaceableGroup(false);
        return result;
    }
}
