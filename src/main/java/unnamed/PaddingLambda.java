/*
 * Compose content lambda that works out four paddings and hands them to a renderer. Each call
 * either skips when the composer allows it, or builds an InsetsPadding from the density and layout
 * scope. Top and bottom then come from either the insets or the given spacings, depending on
 * whether the start and end content lists are empty. The resulting Paddings, the same composer and
 * a zero flags value go to contentRenderer. Both switch branches run identical steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLambda extends LambdaBase implements Function2 {

    /**
     * Selects the branch in invoke; the branches behave alike, so any value gives the same result.
     */
    public final int variant;
    public final InsetsSource density;
    public final LayoutScope layoutScope;
    public final List startContent;
    public final int startSpacing;
    public final List endContent;
    public final Integer endSpacing;
    public final TriFunction contentRenderer;

    public PaddingLambda(InsetsSource density, LayoutScope layoutScope, ArrayList startContent, int startSpacing, ArrayList endContent, Integer endSpacing, TriFunction contentRenderer, int variant) {
        super(2);
        this.variant = variant;
        this.density = density;
        this.layoutScope = layoutScope;
        this.startContent = startContent;
        this.startSpacing = startSpacing;
        this.endContent = endContent;
        this.endSpacing = endSpacing;
        this.contentRenderer = contentRenderer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0 -> {
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips the group only when the low two bits of changed are 2 and the composer is
                // skipping. For example, changed 6 (binary 110) has low bits 2 and may skip, while
                // changed 3 always renders.
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    InsetsPadding measurer = new InsetsPadding(density, layoutScope);
                    LayoutScope scope = layoutScope;
                    float topPadding;
                    // With no start content the top comes from the insets. Otherwise toDp converts
                    // startSpacing, so a non-empty list with startSpacing 0 gives a top padding of
                    // 0.
                    if (startContent.isEmpty()) {
                        topPadding = measurer.top();
                    } else {
                        topPadding = scope.toDp(startSpacing);
                    }

                    float endPadding;
                    Integer endSpacing1 = endSpacing;
                    // The end spacing is used only when endContent is non-empty and endSpacing is
                    // non-null. If either check fails, the bottom comes from the insets, so a null
                    // spacing is never unboxed for toDp.
                    if (!endContent.isEmpty() && endSpacing1 != null) {
                        endPadding = scope.toDp(endSpacing1);
                    } else {
                        endPadding = measurer.bottom();
                    }

                    float start = androidx.compose.foundation.layout.a.e(measurer, scope.getLayoutDirection());
                    float end = androidx.compose.foundation.layout.a.d(measurer, scope.getLayoutDirection());
                    // Paddings takes start, top, end and bottom in that order, so the two
                    // content-driven values fill the vertical slots.
                    Paddings paddings = new Paddings(start, topPadding, end, endPadding);
                    Integer flags = 0;
                    contentRenderer.apply(paddings, composer, flags);
                }

                // Returns Unit on both the skip and the render path, since the lambda works only
                // through its effect on composition.
                return Unit.INSTANCE;
            }

            default -> {
                // Any variant other than 0 repeats the case 0 steps exactly, so the two branches
                // must be changed together.
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    InsetsPadding measurer = new InsetsPadding(density, layoutScope);
                    LayoutScope scope = layoutScope;
                    float topPadding;
                    if (startContent.isEmpty()) {
                        topPadding = measurer.top();
                    } else {
                        topPadding = scope.toDp(startSpacing);
                    }

                    float endPadding;
                    Integer endSpacing1 = endSpacing;
                    if (!endContent.isEmpty() && endSpacing1 != null) {
                        endPadding = scope.toDp(endSpacing1);
                    } else {
                        endPadding = measurer.bottom();
                    }

                    float start = androidx.compose.foundation.layout.a.e(measurer, scope.getLayoutDirection());
                    float end = androidx.compose.foundation.layout.a.d(measurer, scope.getLayoutDirection());
                    Paddings paddings = new Paddings(start, topPadding, end, endPadding);
                    Integer flags = 0;
                    contentRenderer.apply(paddings, composer, flags);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
