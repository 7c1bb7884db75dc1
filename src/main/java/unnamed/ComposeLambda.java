/*
 * One Function2 class serves three composable bodies. kind chooses which body runs, and first,
 * second and third hold the values that body casts and uses. Each body receives the Composer and
 * the change flags, and skips its group when nothing it reads has changed. Kind 0 draws a styled
 * button with a click action, kind 1 draws a dialog header's clickable icon, and any other kind
 * renders a user's list content with its view holder state.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the body in invoke: 0 and 1 pick their own cases, and every other value falls to the
     * default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Object obj = p0;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A masked flag value of 2 (for example 2, or 6, since 6 & 11 is 2) together with
                // isSkipping means the previous output can be reused, so the whole group is
                // skipped.
                if ((((Number) p1).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The listener comes from second and the item from third; first is the
                    // ButtonStyle passed to the button below.
                    ClickAction clickAction = new ClickAction((View.OnClickListener) this.second, 26, (ActionItem) this.third);
                    JsonUtils.button((ButtonStyle) this.first, null, clickAction, composer, 0, 2);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) p1).intValue() & 11) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    DialogHeader dialogHeader = (DialogHeader) this.first;
                    IconItem iconItem = dialogHeader.icon;
                    // With no icon the body emits nothing.
                    if (iconItem != null) {
                        Modifier modifier = Coroutines.withDefaults(androidx.compose.foundation.layout.a.m(EmptyModifier.INSTANCE, Padding.small, 0.0f, Padding.medium, 0.0f, 10));
                        composer2.startReplaceGroup(-539243292);
                        Function1 handler = (Function1) this.second;
                        // The changed calls are combined with a non-short-circuit or, so each one
                        // is evaluated. The click lambda is rebuilt when the handler, the header
                        // or the action changed, or when nothing has been remembered yet.
                        // Otherwise the remembered lambda is reused across recompositions.
                        boolean changed = composer2.changed(handler) | composer2.changed(dialogHeader);
                        Function0 action = (Function0) this.third;
                        changed = changed | composer2.changed(action);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == ComposerKeys.EMPTY) {
                            remembered = new HeaderClickLambda(handler, action, dialogHeader, 2);
                            composer2.updateRememberedValue(remembered);
                        }
                        // Closes the replace group opened before the remember block, so the icon
                        // call sits outside it.
                        composer2.endGroup(false);
                        JsonUtils.icon(iconItem, androidx.compose.foundation.layout.a.i(Coroutines.clickable(modifier, (Function0) remembered), Padding.medium), null, composer2, 0, 4);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) p1).intValue() & 11) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    final ListContent content = ((UserData) this.first).content;
                    final UserViewHolder userViewHolder = (UserViewHolder) this.second;
                    // The row item function wraps the view holder and the item binding from third,
                    // and the holder's state is passed alongside the content.
                    PostAdvertIntentFactory.render(content, userViewHolder.state, new LazyRowItemFunction(userViewHolder, 0, (ItemBinding) this.third), null, composer3, 64, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
