/*
 * Composable body lambda that resolves two styles from the local style set and provides the first
 * one to a composition local. Inside that provided scope it composes a ContentLambda with the
 * captured slot lambdas, timings and flag. When the changed bits allow and the composer is
 * skipping, nothing is recomposed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 extends LambdaBase implements Function2 {
    public final Function2 topContent;
    public final Function2 bottomContent;
    public final Function2 sheetContent;
    public final long delayMillis;
    public final long timeoutMillis;
    public final boolean enabled;

    public ContentLambda2(Function2 topContent, Function2 bottomContent, Function2 sheetContent, long delayMillis, long timeoutMillis, boolean enabled) {
        super(2);
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.sheetContent = sheetContent;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        final UiComposer composer = (UiComposer) object;
        // Only the low two bits of the changed flags are tested: 2 (or 6) with a skipping composer
        // skips the group, while low bits 0, 1 or 3 always recompose.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The style read under StyleTokens.primary is provided to descendants, whereas
            // contentStyle is handed only to the inner lambda.
            final ScreenConfig baseStyle = ThemeStyles.resolve((StyleSet) composer.consume(ThemeStyles.localStyles), StyleTokens.primary);
            final ScreenConfig contentStyle = ThemeStyles.resolve((StyleSet) composer.consume(ThemeStyles.localStyles), 10);
            final ProvidedEntry provided = StyleLocals.current.provides(baseStyle);
            final long timeoutMillis = this.timeoutMillis;
            final boolean enabled = this.enabled;
            final Function2 topContent = this.topContent;
            final Function2 bottomContent = this.bottomContent;
            final Function2 sheetContent = this.sheetContent;
            final long delayMillis = this.delayMillis;
            CoroutineUtils.provide(provided, BorderUtil.composableLambda(composer, 835891690, new ContentLambda(topContent, bottomContent, sheetContent, contentStyle, delayMillis, timeoutMillis, enabled)), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
